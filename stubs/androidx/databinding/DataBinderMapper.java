/*
 * Replacement for the AndroidX data-binding runtime (not served by any registry here):
 * maps a layout id to the binding class made for it; the app supplies DataBinderMapperImpl.
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
