/*
 * Maps a layout resource id to a new binding object for an inflated view. getDataBinder switches
 * on the id, builds the matching binding from the component and view, and returns null for any
 * layout it does not list. Layouts come from the camera module's R, apart from one from the crop
 * module, and the effect module's bindings are named by their full package.
 */
package androidx.databinding;

import android.view.View;

import com.zaldelix.camera.R;
import com.zaldelix.camera.databinding.ActivityCartoonBinding;
import com.zaldelix.camera.databinding.ActivityChangeBackBigBinding;
import com.zaldelix.camera.databinding.ActivityChangeBgResBinding;
import com.zaldelix.camera.databinding.ActivityChangeHairBinding;
import com.zaldelix.camera.databinding.ActivityGuideBinding;
import com.zaldelix.camera.databinding.ActivityMainBinding;
import com.zaldelix.camera.databinding.ActivityPhotographBinding;
import com.zaldelix.camera.databinding.AllAgeBindingImpl;
import com.zaldelix.camera.databinding.BackgroundBindingImpl;
import com.zaldelix.camera.databinding.CommonDialogBindingImpl;
import com.zaldelix.camera.databinding.ContactUsBinding;
import com.zaldelix.camera.databinding.CountdownRewardBinding;
import com.zaldelix.camera.databinding.DialogProgressBinding;
import com.zaldelix.camera.databinding.GuidePageBinding;
import com.zaldelix.camera.databinding.HairstyleListBinding;
import com.zaldelix.camera.databinding.HomeLayoutBinding;
import com.zaldelix.camera.databinding.ItemChangeHairBinding;
import com.zaldelix.camera.databinding.ItemSpecialEffectBinding;
import com.zaldelix.camera.databinding.PhoneInputBinding;
import com.zaldelix.camera.databinding.PurchaseListBinding;
import com.zaldelix.camera.databinding.PurchaseRecordBindingImpl;
import com.zaldelix.camera.databinding.PushManageBindingImpl;
import com.zaldelix.camera.databinding.RefundBindingImpl;
import com.zaldelix.camera.databinding.RefundListBinding;
import com.zaldelix.camera.databinding.RefundResultItemBinding;
import com.zaldelix.camera.databinding.SelectTempleBindingImpl;
import com.zaldelix.camera.databinding.SvgaLayoutBinding;
import com.zaldelix.camera.databinding.UserCenterItemBindingImpl;
import com.zaldelix.camera.databinding.WebViewPayBinding;
import com.zaldelix.crop.databinding.ActivityPickBinding;

/**
 * The app's layouts and the binding made for each, as the data-binding compiler would map them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Only the view and component are passed on. Each call builds a new binding, so nothing is
     * cached between calls.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Case labels must be distinct constants. A layout id listed twice would not compile, so
        // layouts that share a binding are written as stacked labels.
        switch (layoutId) {
            // The photo screen's layout. BaseBitmapActivity inflates it and binds variable 1 to
            // itself for its clicks.
            case R.layout.activity_photograph:
                return new ActivityPhotographBinding(component, view);
            case R.layout.activity_change_hair:
                return new ActivityChangeHairBinding(component, view);
            case R.layout.item_change_hair:
                return new ItemChangeHairBinding(component, view);
            case R.layout.activity_cartoon:
                return new ActivityCartoonBinding(component, view);
            // From here several layouts map to binding classes whose names differ from the layout
            // name. The mapping is given only by these cases.
            case R.layout.activity_all_age:
                return new AllAgeBindingImpl(component, view);
            case R.layout.activity_select_temple:
                return new SelectTempleBindingImpl(component, view);
            case R.layout.item_background:
                return new BackgroundBindingImpl(component, view);
            case R.layout.activity_change_back_big:
                return new ActivityChangeBackBigBinding(component, view);
            case R.layout.activity_change_bg_res:
                return new ActivityChangeBgResBinding(component, view);
            // The pay screen's layout is bound with WebViewPayBinding.
            case R.layout.activity_pay:
                return new WebViewPayBinding(component, view);
            // The list screen and its row each have a separate binding: PurchaseListBinding for
            // the screen, PurchaseRecordBindingImpl for each item.
            case R.layout.activity_purchase_record:
                return new PurchaseListBinding(component, view);
            case R.layout.item_purchase_record:
                return new PurchaseRecordBindingImpl(component, view);
            // Refunds follow the same pattern, with one binding for the screen, one for each row,
            // and one for the result screen.
            case R.layout.activity_refund:
                return new RefundListBinding(component, view);
            case R.layout.item_refund:
                return new RefundBindingImpl(component, view);
            case R.layout.activity_refund_result:
                return new RefundResultItemBinding(component, view);
            case R.layout.activity_contact_us:
                return new ContactUsBinding(component, view);
            case R.layout.activity_push_manage:
                return new PushManageBindingImpl(component, view);
            case R.layout.item_user_center_item:
                return new UserCenterItemBindingImpl(component, view);
            // The only layout taken from the crop module's R, which is why it is written with its
            // full name.
            case com.cszy.crop.R.layout.activity_pick:
                return new ActivityPickBinding(component, view);
            case R.layout.activity_guide:
                return new ActivityGuideBinding(component, view);
            case R.layout.activity_main:
                return new ActivityMainBinding(component, view);
            // Dialog layouts. dialog_agreement is bound with CommonDialogBindingImpl.
            case R.layout.dialog_countdown_reward:
                return new CountdownRewardBinding(component, view);
            case R.layout.dialog_agreement:
                return new CommonDialogBindingImpl(component, view);
            case R.layout.dialog_phone_input:
                return new PhoneInputBinding(component, view);
            // Both of the first two guide pages share GuidePageBinding. The third page below uses
            // SvgaLayoutBinding instead.
            case R.layout.fragment_guide_first:
            case R.layout.fragment_guide_second:
                return new GuidePageBinding(component, view);
            case R.layout.fragment_guide_third:
                return new SvgaLayoutBinding(component, view);
            case R.layout.fragment_home:
                return new HomeLayoutBinding(component, view);
            case R.layout.item_special_effect:
                return new ItemSpecialEffectBinding(component, view);
            case R.layout.dialog_progress:
                return new DialogProgressBinding(component, view);
            // fragment_user_center is bound with HairstyleListBinding, as this case states.
            case R.layout.fragment_user_center:
                return new HairstyleListBinding(component, view);
            // Bindings of the effect module. They are not imported, so each is written with its
            // full package name.
            case R.layout.fragment_tabs:
                return new com.zaldelix.effect.databinding.FragmentTabsBinding(component, view);
            case R.layout.fragment_effect_item:
                return new com.zaldelix.effect.databinding.FragmentEffectItemBinding(component, view);
            case R.layout.item_category_tab:
                return new com.zaldelix.effect.databinding.ItemCategoryTabBinding(component, view);
            // Each of the five image-text layouts has its own binding class, one case per layout.
            case R.layout.image_text:
                return new com.zaldelix.effect.databinding.ImageTextBindingImpl(component, view);
            case R.layout.image_text_alt:
                return new com.zaldelix.effect.databinding.ImageTextAltBindingImpl(component, view);
            case R.layout.image_text_third:
                return new com.zaldelix.effect.databinding.ImageTextThirdBindingImpl(component, view);
            case R.layout.image_text_fourth:
                return new com.zaldelix.effect.databinding.ImageTextFourthBindingImpl(component, view);
            case R.layout.image_text_fifth:
                return new com.zaldelix.effect.databinding.ImageTextFifthBindingImpl(component, view);
            // Screens and fragments of the effect feature, including the tab, grid and pager
            // fragments.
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
            // Row layouts of the effect lists: tab, category, grid cell and image-list item.
            case R.layout.item_effect_tab:
                return new com.zaldelix.effect.databinding.ItemEffectTabBindingImpl(component, view);
            case R.layout.item_effect_category:
                return new com.zaldelix.effect.databinding.ItemEffectCategoryBindingImpl(component, view);
            case R.layout.item_effect_grid:
                return new com.zaldelix.effect.databinding.ItemEffectGridBindingImpl(component, view);
            case R.layout.item_image_list:
                return new com.zaldelix.effect.databinding.ItemImageListBindingImpl(component, view);
            // An unknown layout id gives null rather than an exception, so callers must handle a
            // missing binding.
            default:
                return null;
        }
    }
}
