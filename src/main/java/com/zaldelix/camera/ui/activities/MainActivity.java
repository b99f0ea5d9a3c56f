/*
 * Hosts two tabs, and the first tab depends on the attribution type read at construction:
 * "organic" gets TabPagerFragment and anything else gets HomeFragment. The second tab is always
 * UserCenterFragment. onClick sets tabIndex directly. onResume runs the phone-binding prompt and a
 * two-step pending-jump flow for non-VIP users: it opens the jump page, then shows a countdown
 * reward dialog when the user comes back. View models are fetched in initAppViewModel, and bind
 * results appear as toasts. A second back press within 3 seconds sends the user to the home
 * screen.
 */
package com.zaldelix.camera.ui.activities;

import Analytics.Tracker;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.base.utils.AppHelper;
import com.zaldelix.base.utils.AppState;
import com.zaldelix.camera.ui.dialogs.CountdownRewardDialog;
import com.zaldelix.camera.ui.dialogs.PhoneInputDialog;
import com.zaldelix.camera.ui.fragments.HomeFragment;
import com.zaldelix.camera.ui.fragments.UserCenterFragment;
import com.zaldelix.camera.viewmodel.BindPhoneViewModel;
import com.zaldelix.camera.viewmodel.ConfigViewModel;
import com.zaldelix.camera.viewmodel.VipViewModel;
import com.zaldelix.effect.ui.fragments.TabPagerFragment;
import com.zaldelix.trackingio.AttributionManager;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseFragmentActivity;
import com.lhl.databinding.ui.ViewPagerAdapter;
import com.lhl.result.Result;
import com.lhl.result.activity.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseFragmentActivity implements BindData.OnClickListener {

    public ViewPagerAdapter pagerAdapter;
    public ObservableInt tabIndex = new ObservableInt(0);
    private long lastBackTime = 0;

    /**
     * Index 0 is the first tab and may or may not be a HomeFragment, so every HomeFragment call
     * below checks with instanceof first.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private VipViewModel vipViewModel;
    private PhoneInputDialog dialog;
    private ConfigViewModel configViewModel;
    private Result result;

    public MainActivity() {
        // The attribution type is read once in the constructor, so the first-tab choice is fixed
        // for the life of this activity instance.
        String attributionType = AttributionManager.getInstance().getAttributionType();
        if ("organic".equals(attributionType)) {
            fragments.add(new TabPagerFragment());
        } else {
            fragments.add(new HomeFragment());
        }
        fragments.add(new UserCenterFragment());
    }

    /**
     * 首页 Tab 下，按下或移动时通知首页 {@link HomeFragment#setFloatImageVisible(boolean)} 传 false，
     * 抬起或取消时传 true。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // VIP users skip the floating-image toggling entirely.
        if (AppState.isVip()) {
            return super.dispatchTouchEvent(ev);
        }

        // Only on tab 0. ACTION_UP and ACTION_CANCEL show the floating image again, and every
        // other action (down, move and so on) hides it. With a TabPagerFragment as tab 0 the
        // instanceof checks fail and nothing happens.
        if (tabIndex.get() == 0) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                Fragment fragment = fragments.get(0);
                if (fragment instanceof HomeFragment) {
                    ((HomeFragment) fragment).setFloatImageVisible(true);
                }
            } else {
                Fragment fragment = fragments.get(0);
                if (fragment instanceof HomeFragment) {
                    ((HomeFragment) fragment).setFloatImageVisible(false);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    public int layout() {
        return 2131492900;
    }

    @Override
    public void onClick(int id) {
        // The click id is used as the tab index as-is, so the bound ids must be 0 and 1 to match
        // the fragment positions.
        tabIndex.set(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 检查是否需要绑定手机号
        if (AppHelper.getInstance().needBindPhone()) {
            // The dialog is built once and reused on later resumes. Its callback reads
            // bindViewModel only when a phone is entered, by which time initAppViewModel has
            // assigned it.
            if (dialog == null) {
                dialog = new PhoneInputDialog(this).setCallback(phone -> {
                    bindViewModel.bindPhone(phone);
                });
            }
            dialog.show();
        }
        // 已经判定为VIP
        if (AppState.isVip()) {
            // Once the user is VIP, any pending jump is discarded without being opened.
            if (AppHelper.getInstance().hasPendingJump()) {
                AppHelper.getInstance().clearPendingJump();
            }
        }
        // 尚未判定为VIP
        else {
            // Two-step flow. On the first resume with a pending jump and jumpPending false, the
            // jump page opens and jumpPending becomes true. On the next resume jumpPending is
            // true, so it is cleared and the reward dialog is shown once. Later resumes start over
            // only if hasPendingJump is still true.
            if (!jumpPending && AppHelper.getInstance().hasPendingJump()) {
                // 打开切换页
                jumpPending = true;
                Tracker.getInstance().trackPageJump(1);
                Intent intent = AppHelper.getInstance().getJumpIntent(false);
                startActivity(intent);
            } else if (jumpPending) {
                jumpPending = false;
                // 显示倒计时激励弹窗
                new CountdownRewardDialog(this).show();
            }
        }
    }

    private BindPhoneViewModel bindViewModel;
    /**
     * Package-private flag that starts false; it is set and cleared only by onResume.
     */
    boolean jumpPending;

    @Override
    protected void initAppViewModel(ViewModelProvider provider) {
        super.initAppViewModel(provider);
        vipViewModel = provider.get(VipViewModel.class);
        vipViewModel.getVipStatus().observe(this, MainActivity::onVipStatusChanged);
        configViewModel = provider.get(ConfigViewModel.class);

        // 绑定结果观察
        bindViewModel = provider.get(BindPhoneViewModel.class);
        // Bind outcomes arrive as LiveData values and are turned into toasts by showBindResult.
        bindViewModel.getBindResult().observe(this, this::showBindResult);
    }

    private void showBindResult(Boolean success) {
        // A null value, for example before any bind attempt, produces no toast.
        if (success == null) return;
        if (success) {
            Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "绑定失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        pagerAdapter = new ViewPagerAdapter(this);
        pagerAdapter.addItem(fragments);
        // launchForResult relies on result, so it must not be called before initOthers has run.
        result = new Result.Build(this).build();
    }

    private static void onVipStatusChanged(Boolean vip) {
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: with lastBackTime 0, a press at t=10000 shows the toast and stores 10000. A
        // press at 12000 is 2000 ms later, which is not above 3000, so it goes home. A press at
        // 14000 instead would be 4000 ms later and would show the toast again.
        if (currentTimeMillis - lastBackTime > 3000) {
            Toast.makeText(this, "再次点击退出应用", Toast.LENGTH_SHORT).show();
            lastBackTime = currentTimeMillis;
            return;
        }

        // Sends a launcher HOME intent instead of finishing, so this activity stays alive in the
        // background.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    public void launchForResult(Intent intent) {
        result.startActivityForResult(0, intent, new ResultCallback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // The result code is ignored. Only a user who is VIP by now, with a HomeFragment
                // as tab 0, gets the configured firstJump effect selected and a camera permission
                // request. getConfig().getValue() must be non-null here.
                if (AppState.isVip() && fragments.get(0) instanceof HomeFragment) {
                    HomeFragment page = (HomeFragment) fragments.get(0);
                    page.setSelectedEffect(configViewModel.getConfig().getValue().firstJump);
                    page.requestCameraPermission();
                }
            }
        });
    }
}
