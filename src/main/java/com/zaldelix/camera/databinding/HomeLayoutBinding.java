/*
 * Keeps five views of the home layout in step with a HomeFragment and a Config. It records which
 * inputs changed as bits in mDirtyFlags and applies only the view updates those bits select. The
 * setters and the floatImageVisible observer OR bits into mDirtyFlags under the object lock and
 * then request a rebind. executeBindings later takes and clears the flags in one step, then reads
 * the fragment's adapter and visibility flag and the config's banner path. Of the fragment's
 * fields only floatImageVisible is observed, so replacing effectAdapter on the same fragment is
 * not applied until setHomeFragment or invalidateAll runs again.
 */
package com.zaldelix.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldelix.camera.BR;

/**
 * Binds HomeFragment (adapter, click handlers, floatImageVisible) and Config (banner animation).
 * Bits: 0x1 floatImageVisible changed, 0x2 fragment replaced, 0x4 config replaced, 0x8 full invalidate.
 */
public class HomeLayoutBinding extends HomeFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final com.flyjingfish.shadowlayoutlib.ShadowLayout shadowLayout;
    @NonNull
    private final com.zaldelix.base.widget.SVGA svgaView;
    @NonNull
    private final com.lhl.databinding.widget.RecyclerView recyclerView;
    @NonNull
    private final com.zaldelix.camera.widget.FloatImageView floatImage;

    /**
     * Starts at -1 with every bit set, but the constructor's invalidateAll overwrites it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public HomeLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 must match the array slots the private constructor reads, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HomeLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0, homeFragment.floatImageVisible.
        super(bindingComponent, root, 1
        );
        // Each view's tag is cleared once it has been cast out of the bindings array.
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.shadowLayout = (com.flyjingfish.shadowlayoutlib.ShadowLayout) bindings[1];
        this.shadowLayout.setTag(null);
        this.svgaView = (com.zaldelix.base.widget.SVGA) bindings[2];
        this.svgaView.setTag(null);
        this.recyclerView = (com.lhl.databinding.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.floatImage = (com.zaldelix.camera.widget.FloatImageView) bindings[4];
        this.floatImage.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply everything, since 0x8 passes each mask it
        // tests (0xb, 0xa and 0xc).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending bits are replaced, and nothing is lost
                // because 0x8 alone selects every update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 2 are the only variables this layout accepts, and any other id returns false.
        // A value of the wrong type fails the cast with ClassCastException.
        if (5 == variableId) {
            setHomeFragment((com.zaldelix.camera.ui.fragments.HomeFragment) variable);
        }
        else if (2 == variableId) {
            setConfig((com.zaldelix.camera.model.Config) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.zaldelix.camera.model.Config Config) {
        // The field is stored before the flag, so the rebind that follows reads the new value. 0x4
        // alone fails masks 0xb and 0xa and passes only 0xc, so just the SVGA banner is reloaded.
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setHomeFragment(@Nullable com.zaldelix.camera.ui.fragments.HomeFragment HomeFragment) {
        // 0x2 passes masks 0xb and 0xa but not 0xc, so a new fragment rebinds the clicks, the
        // adapter and the float image visibility but leaves the banner alone.
        this.mHomeFragment = HomeFragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false, meaning no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeFragmentFloatImageVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeFragmentFloatImageVisible(androidx.databinding.ObservableBoolean HomeFragmentFloatImageVisible, int fieldId) {
        // Only BR._all notifications set 0x1; any other field id returns false and no rebind
        // follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so a change that arrives during the view
        // updates sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, and every later step works from these snapshots even
        // if a setter runs meanwhile.
        com.zaldelix.camera.ui.fragments.HomeFragment homeFragment = mHomeFragment;
        int homeFragmentFloatImageVisibleFloatImageVisibility = 0;
        com.zaldelix.camera.ui.adapter.SpecialEffectAdapter homeFragmentEffectAdapter = null;
        androidx.databinding.ObservableBoolean homeFragmentFloatImageVisible = null;
        com.zaldelix.camera.model.Config config = mConfig;
        java.lang.String configBannerSvgaPath = null;
        com.zaldelix.camera.model.Config.SpecialEffect configBanner = null;
        boolean homeFragmentFloatImageVisibleGet = false;

        // 0xb covers floatImageVisible, a new fragment or an invalidate. A change to Config alone
        // (0x4) skips this block.
        if ((dirtyFlags & 0xbL) != 0) {


            // effectAdapter is read only for a new fragment or an invalidate (0xa), not when
            // floatImageVisible toggles.
            if ((dirtyFlags & 0xaL) != 0) {
                if (homeFragment != null) {
                    // read homeFragment.effectAdapter
                    homeFragmentEffectAdapter = homeFragment.effectAdapter;
                }
            }


                if (homeFragment != null) {
                    // read homeFragment.floatImageVisible
                    homeFragmentFloatImageVisible = homeFragment.floatImageVisible;
                }
                // Runs even with null, so a replaced fragment's floatImageVisible stops being
                // observed.
                updateRegistration(0, homeFragmentFloatImageVisible);


                // A null observable leaves the flag false, so with no fragment the float image
                // becomes INVISIBLE rather than GONE.
                if (homeFragmentFloatImageVisible != null) {
                    // read homeFragment.floatImageVisible.get()
                    homeFragmentFloatImageVisibleGet = homeFragmentFloatImageVisible.get();
                }
            if ((dirtyFlags & 0xbL) != 0) {
                if(homeFragmentFloatImageVisibleGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read homeFragment.floatImageVisible.get() ? View.VISIBLE : View.INVISIBLE
                homeFragmentFloatImageVisibleFloatImageVisibility = ((homeFragmentFloatImageVisibleGet) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        // Example: setHomeFragment sets 0x2, and 0x2 & 0xa = 0x2, so clicks and adapter are
        // rebound. A floatImageVisible toggle sets 0x1, and 0x1 & 0xa = 0, so this block is
        // skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            // Both click bindings receive the current fragment, possibly null: the shadow layout
            // with index 1 and the float image with index 0. A null fragment also means
            // setAdapter(null) below.
            com.lhl.databinding.BindData.bindClick(this.shadowLayout, homeFragment, 1);
            this.recyclerView.setAdapter(homeFragmentEffectAdapter);
            com.lhl.databinding.BindData.bindClick(this.floatImage, homeFragment, 0);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // A null config or a null banner leaves the path null, and SVGA.load is still
                // called with it.
                if (config != null) {
                    // read config.banner
                    configBanner = config.banner;
                }

                if (configBanner != null) {
                    // read config.banner.svgaPath
                    configBannerSvgaPath = configBanner.svgaPath;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.zaldelix.base.widget.SVGA.load(this.svgaView, configBannerSvgaPath);
        }
        // Example: floatImageVisible.set(false) sets 0x1; 0x1 & 0xb is not 0, so the float image
        // is set to INVISIBLE.
        if ((dirtyFlags & 0xbL) != 0) {

            // floatImageVisible drives only the float image. The shadow layout and the SVGA view
            // keep their visibility.
            this.floatImage.setVisibility(homeFragmentFloatImageVisibleFloatImageVisibility);
        }
    }
}
