/*
 * Wires the pager layout together with its included merge_loading_full_white layout. The only
 * bound variable, the pager view model, is handed to the included binding, whose pending work is
 * then run from this class's executeBindings. Dirty bits are 1 for the view model and 2 for a full
 * invalidation. Invalidation, the pending-binding check and the lifecycle owner are all passed on
 * to the included binding as well, so both bindings stay in step.
 */
package my.beeline.hub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import my.beeline.hub.BR;

public class FragmentDortedorServicePagerBindingImpl extends FragmentDortedorServicePagerBinding {

    /**
     * Declares the include: inside the root (slot 0), merge_loading_full_white is bound into slot
     * 1 of the six-slot bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 5 hold the views reached by id: the app bar, the Compose toolbar, the tabs and
     * the pager.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, until the constructor's invalidateAll sets it to 2.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final my.beeline.hub.databinding.MergeLoadingFullWhiteBinding mboundView1;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"merge_loading_full_white"}, new int[]{1}, new int[]{my.beeline.hub.R.layout.merge_loading_full_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(my.beeline.hub.R.id.app_bar_layout, 2);
        sViewsWithIds.put(my.beeline.hub.R.id.toolbar_compose_view, 3);
        sViewsWithIds.put(my.beeline.hub.R.id.tab_layout, 4);
        sViewsWithIds.put(my.beeline.hub.R.id.viewpager, 5);
    }

    public FragmentDortedorServicePagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentDortedorServicePagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
                , (ComposeView) bindings[3]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
        this.mboundView1 = (my.beeline.hub.databinding.MergeLoadingFullWhiteBinding) bindings[1];
        // Marks the included binding as contained in this one, so its rebinds are driven from
        // here.
        setContainedBinding(this.mboundView1);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still waiting in the included loading binding also counts as pending.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The included binding is invalidated too, so a full rebind refreshes the loading layout
        // as well.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((my.beeline.hub.ui.beeline_pay_services.main.DorteDorServicePagerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable my.beeline.hub.ui.beeline_pay_services.main.DorteDorServicePagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 alone is enough for executeBindings to pass the new view model down.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding gives the included binding the same lifecycle owner as this one.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here (local field count 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        my.beeline.hub.ui.beeline_pay_services.main.DorteDorServicePagerViewModel viewModel = mViewModel;

        // 0x3 covers bits 1 and 2, so both a new view model and a full invalidation pass it down.
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewModel
                mboundView1.setViewModel(viewModel);
        }
        // Runs outside the check, so pending work in the included binding is flushed on every
        // pass, even when this binding's own flags are 0.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView1);
    }
}
