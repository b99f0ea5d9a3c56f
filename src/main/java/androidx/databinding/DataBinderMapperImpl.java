package androidx.databinding;

import android.view.View;

import com.zaldelix.camera.R;
import com.zaldelix.camera.databinding.CommonDialogBindingImpl;
import com.zaldelix.camera.databinding.GuidePageBinding;
import com.zaldelix.camera.databinding.PhoneInputBinding;
import com.zaldelix.camera.databinding.PushManageBinding2;
import com.zaldelix.camera.databinding.SvgaLayoutBinding;
import com.zaldelix.camera.databinding.UserCenterItemBindingImpl;
import com.zaldelix.crop.databinding.ActivityPickBinding;

/**
 * The app's layouts and the binding made for each, as the data-binding compiler would map them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_push_manage:
                return new PushManageBinding2(component, view);
            case R.layout.item_user_center_item:
                return new UserCenterItemBindingImpl(component, view);
            case com.cszy.crop.R.layout.activity_pick:
                return new ActivityPickBinding(component, view);
            case R.layout.dialog_agreement:
                return new CommonDialogBindingImpl(component, view);
            case R.layout.dialog_phone_input:
                return new PhoneInputBinding(component, view);
            case R.layout.fragment_guide_first:
            case R.layout.fragment_guide_second:
                return new GuidePageBinding(component, view);
            case R.layout.fragment_guide_third:
                return new SvgaLayoutBinding(component, view);
            default:
                return null;
        }
    }
}
