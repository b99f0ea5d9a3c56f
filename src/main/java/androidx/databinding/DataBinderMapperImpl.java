package androidx.databinding;

import android.view.View;

import com.zaldelix.camera.R;
import com.zaldelix.camera.databinding.ActivityCartoonBinding;
import com.zaldelix.camera.databinding.ActivityChangeBackBigBinding;
import com.zaldelix.camera.databinding.ActivityChangeBgResBinding;
import com.zaldelix.camera.databinding.ActivityChangeHairBinding;
import com.zaldelix.camera.databinding.ActivityPhotographBinding;
import com.zaldelix.camera.databinding.AllAgeBindingImpl;
import com.zaldelix.camera.databinding.BackgroundBindingImpl;
import com.zaldelix.camera.databinding.ItemChangeHairBinding;
import com.zaldelix.camera.databinding.PushManageBinding2;
import com.zaldelix.camera.databinding.SelectTempleBinding2;
import com.zaldelix.camera.databinding.UserCenterItemBindingImpl;
import com.zaldelix.crop.databinding.ActivityPickBinding;

/**
 * The app's layouts and the binding made for each, as the data-binding compiler would map them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_photograph:
                return new ActivityPhotographBinding(component, view);
            case R.layout.activity_change_hair:
                return new ActivityChangeHairBinding(component, view);
            case R.layout.item_change_hair:
                return new ItemChangeHairBinding(component, view);
            case R.layout.activity_cartoon:
                return new ActivityCartoonBinding(component, view);
            case R.layout.activity_all_age:
                return new AllAgeBindingImpl(component, view);
            case R.layout.activity_select_temple:
                return new SelectTempleBinding2(component, view);
            case R.layout.item_background:
                return new BackgroundBindingImpl(component, view);
            case R.layout.activity_change_back_big:
                return new ActivityChangeBackBigBinding(component, view);
            case R.layout.activity_change_bg_res:
                return new ActivityChangeBgResBinding(component, view);
            case R.layout.activity_push_manage:
                return new PushManageBinding2(component, view);
            case R.layout.item_user_center_item:
                return new UserCenterItemBindingImpl(component, view);
            case com.cszy.crop.R.layout.activity_pick:
                return new ActivityPickBinding(component, view);
            default:
                return null;
        }
    }
}
