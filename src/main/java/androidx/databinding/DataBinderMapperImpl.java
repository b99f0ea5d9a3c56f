package androidx.databinding;

import android.view.View;

import com.zaldelix.camera.R;
import com.zaldelix.camera.databinding.PushManageBinding2;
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
            case R.layout.activity_effect:
                return new com.zaldelix.effect.databinding.ActivityEffectBindingImpl(component, view);
            case R.layout.fragment_effect_tab:
                return new com.zaldelix.effect.databinding.FragmentEffectTabBindingImpl(component, view);
            case R.layout.fragment_effect_grid:
                return new com.zaldelix.effect.databinding.FragmentEffectGridBindingImpl(component, view);
            case R.layout.fragment_pager:
                return new com.zaldelix.effect.databinding.FragmentPagerBindingImpl(component, view);
            case R.layout.fragment_pager_list:
                return new com.zaldelix.effect.databinding.FragmentPagerListBindingImpl(component, view);
            case R.layout.item_effect_tab:
                return new com.zaldelix.effect.databinding.ItemEffectTabBindingImpl(component, view);
            case R.layout.item_effect_category:
                return new com.zaldelix.effect.databinding.ItemEffectCategoryBindingImpl(component, view);
            case R.layout.item_effect_grid:
                return new com.zaldelix.effect.databinding.ItemEffectGridBindingImpl(component, view);
            case R.layout.item_image_list:
                return new com.zaldelix.effect.databinding.ItemImageListBindingImpl(component, view);
            case R.layout.activity_image:
                return new com.zaldelix.base.databinding.ActivityImageBindingImpl(component, view);
            default:
                return null;
        }
    }
}
