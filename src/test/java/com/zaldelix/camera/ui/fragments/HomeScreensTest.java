/*
 * Robolectric tests that host the home, organic-tab and user-center fragments in a bare
 * FragmentActivity after the config has loaded, then tap their views and check which dialog,
 * permission request or started intent follows. host loads the ConfigViewModel and waits for its
 * value before it commits the fragment. find and tap locate views and click list rows, and started
 * idles and then takes the next started intent. confirmAndGrantCamera walks through the permission
 * dialog and delivers a granted result by hand. JUnit makes a new instance for each test, so every
 * test gets its own activity, and resetState puts back the AppState values the tests change.
 */
package com.zaldelix.camera.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.flyjingfish.shadowlayoutlib.ShadowLayout;
import com.zaldelix.base.utils.AppHelper;
import com.zaldelix.base.utils.AppState;
import com.zaldelix.camera.Application;
import com.zaldelix.camera.R;
import com.zaldelix.camera.databinding.ListFragmentBinding;
import com.zaldelix.camera.ui.dialogs.ProgressDialog;
import com.zaldelix.camera.viewmodel.ConfigViewModel;
import com.zaldelix.camera.viewmodel.VipViewModel;
import com.zaldelix.camera.widget.FloatImageView;
import com.zaldelix.effect.databinding.FragmentTabsBinding;
import com.zaldelix.effect.ui.fragments.EffectItemFragment;
import com.zaldelix.effect.ui.fragments.TabPagerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The home tab (config effects, banner, float button), the organic home's tabs and the user center,
 * each hosted in an activity with the config loaded from assets.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    private final Application app = (Application) RuntimeEnvironment.getApplication();
    /**
     * The Application serves as the ViewModel store owner, so the ConfigViewModel that host loads
     * is the one whose banner action test one compares against.
     */
    private final ViewModelProvider provider = new ViewModelProvider(app, ViewModelProvider.AndroidViewModelFactory.getInstance(app));
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @After
    public void resetState() {
        AppState.apply(false, true, false);
        // Both resets are needed: the first test turns on the first AppState flag, and the last
        // one changes the VIP state.
        AppState.setVipType(AppState.getDefaultVipType());
    }

    private void idle() {
        // idleFor moves the main looper's clock on by 100 ms, which also runs delayed tasks such
        // as the progress ticker; plain idle would run only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private <T extends Fragment> T host(T fragment) throws InterruptedException {
        ConfigViewModel config = provider.get(ConfigViewModel.class);
        config.loadConfig();
        // This loop has no deadline; it waits until loadConfig publishes a value, sleeping so the
        // loading thread can post it.
        while (config.getConfig().getValue() == null) {
            Thread.sleep(10);
            idle();
        }
        // commitNow attaches the fragment synchronously, so requireView works right after host
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // A depth-first search in pre-order: it returns the first view of the type, the view
        // itself included, or null when none matches.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static void tap(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
        // position must be one the list has already bound.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private Intent started() {
        idle();
        // Takes and removes the next started intent, or returns null when the idled tasks started
        // none.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Confirms the permission dialog; the system grants the camera. */
    private void confirmAndGrantCamera() {
        // The dialog's confirm button is what makes the fragment request the camera permission.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Robolectric does not answer permission requests, so the test grants the permission and
        // then delivers the callback itself with the request's own code.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    @Test
    public void effectTapShowsInterstitialThenAsksCameraThenOpensAction() throws Exception {
        // With the first flag set, tapping an effect goes through an interstitial and its progress
        // dialog before the permission step.
        AppState.apply(true, true, false);
        HomeFragment home = host(new HomeFragment());
        RecyclerView effects = find(home.requireView(), RecyclerView.class);
        tap(effects, 1);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        idle();
        // The ticker counted while the ad loaded; the closed ad hands on to the permission dialog.
        assertEquals(String.format(app.getString(R.string.progress_format), "1%"), ((ProgressDialog) loading).progressText.get());
        assertFalse(loading.isShowing());
        confirmAndGrantCamera();
        // Once the camera is granted, the tapped row's action is started as the intent data.
        assertEquals(home.effectAdapter.getItem(1).action, started().getDataString());

        // The ShadowLayout is the banner, which opens the banner action from the loaded config.
        find(home.requireView(), ShadowLayout.class).performClick();
        idle();
        assertEquals(provider.get(ConfigViewModel.class).getConfig().getValue().banner.action, started().getDataString());
        // The float button opens the order page without any permission step.
        find(home.requireView(), FloatImageView.class).performClick();
        assertEquals(AppHelper.getInstance().getOrderUrl(), started().getDataString());
    }

    @Test
    public void organicTabsKeepOneSelectedAndItemsOpenTheirLinks() throws Exception {
        TabPagerFragment tabs = host(new TabPagerFragment());
        FragmentTabsBinding binding = DataBindingUtil.getBinding(tabs.requireView());
        // Tapping tab 2 in the tab list moves the pager; setting the pager directly must then move
        // the selection back, so exactly one tab, item 1, is selected.
        tap(binding.tabList, 2);
        idle();
        assertEquals(2, binding.viewPager.getCurrentItem());
        binding.viewPager.setCurrentItem(1);
        idle();
        for (int i = 0; i < tabs.tabAdapter.getCount(); i++) {
            assertEquals(i == 1, tabs.tabAdapter.getItem(i).selected);
        }

        binding.viewPager.setCurrentItem(0);
        idle();
        EffectItemFragment page = (EffectItemFragment) tabs.pagerAdapter.getItem(0);
        RecyclerView items = (RecyclerView) page.requireView();
        // Row 3 has no link to open, so it shows no dialog and starts nothing.
        tap(items, 3);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(started());
        tap(items, 0);
        confirmAndGrantCamera();
        assertEquals(page.adapter.getItem(0).link, started().getDataString());
    }

    @Test
    public void afterARefusedPermissionTheNextTapOpensItsOwnItem() throws Exception {
        TabPagerFragment tabs = host(new TabPagerFragment());
        EffectItemFragment page = (EffectItemFragment) tabs.pagerAdapter.getItem(0);
        RecyclerView items = (RecyclerView) page.requireView();
        // Row 1 is tapped and its permission request is refused, so nothing is started for it.
        tap(items, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // The later tap on row 0 must open row 0's own link, not the link left from the refused
        // tap.
        tap(items, 0);
        confirmAndGrantCamera();
        assertEquals(page.adapter.getItem(0).link, started().getDataString());
    }

    @Test
    public void userCenterItemsOpenActionsAndVipButtonOpensOrderPage() throws Exception {
        UserCenterFragment center = host(new UserCenterFragment());
        ListFragmentBinding binding = DataBindingUtil.getBinding(center.requireView());
        tap(binding.listView, 0);
        assertEquals(center.userCenterAdapter.getItem(0).action, started().getDataString());
        // Row 4 starts nothing.
        tap(binding.listView, 4);
        assertNull(started());

        binding.rightImage.performClick();
        Intent order = started();
        assertEquals(AppHelper.getInstance().getOrderUrl(), order.getDataString());
        // The VIP button marks its order page with entrance "3".
        assertEquals("3", order.getStringExtra("orderEntrance"));
        // Once the VIP status is true, the button is hidden.
        provider.get(VipViewModel.class).setVipStatus(true);
        idle();
        assertEquals(View.GONE, binding.rightImage.getVisibility());
    }
}
