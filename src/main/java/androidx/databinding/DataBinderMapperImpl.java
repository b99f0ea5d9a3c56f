package androidx.databinding;

import android.view.View;

/**
 * The app's layouts and the binding made for each, as the data-binding compiler would map them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            default:
                return null;
        }
    }
}
