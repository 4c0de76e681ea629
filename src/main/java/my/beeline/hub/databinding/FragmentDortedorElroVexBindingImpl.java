/*
 * Binds the favorite-services fragment layout to two view models. A DorteDorElroVexViewModel
 * drives the swipe indicator and the included merge_loading layout, and a
 * DorteDorServicePagerViewModel is read only when the refresh button is clicked. The setters and
 * progress changes set bits in mDirtyFlags (0x1 progress, 0x2 pager view model, 0x4 view model,
 * 0x8 full rebind) and request a rebind; executeBindings takes the bits once and updates only the
 * views whose masks match. A swipe refresh calls init on the view model, while a button click
 * calls onClickRefresh on the pager view model.
 */
package my.beeline.hub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import my.beeline.hub.BR;

public class FragmentDortedorElroVexBindingImpl extends FragmentDortedorElroVexBinding implements my.beeline.hub.generated.callback.OnClickListener.Listener, my.beeline.hub.generated.callback.OnRefreshListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 slots: 0 is the root, 1 the swipe layout, 2 the refresh button, 3 the included
        // merge_loading, and 4 to 10 the views found by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"merge_loading"},
            new int[] {3},
            new int[] {my.beeline.hub.R.layout.merge_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(my.beeline.hub.R.id.recyclerView, 4);
        sViewsWithIds.put(my.beeline.hub.R.id.ll_error, 5);
        sViewsWithIds.put(my.beeline.hub.R.id.iv_error, 6);
        sViewsWithIds.put(my.beeline.hub.R.id.tv_error_title, 7);
        sViewsWithIds.put(my.beeline.hub.R.id.tv_error_message, 8);
        sViewsWithIds.put(my.beeline.hub.R.id.ll_no_data, 9);
        sViewsWithIds.put(my.beeline.hub.R.id.tv_to_categories, 10);
    }
    // views
    @Nullable
    public final my.beeline.hub.databinding.MergeLoadingBinding mboundView31;
    // listeners
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener mCallback5;
    @Nullable
    public final my.beeline.hub.generated.callback.OnRefreshListener mCallback4;

    public FragmentDortedorElroVexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an 11-element array indexed by those slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDortedorElroVexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, the view model's progress flag; the pager view model is
        // not observed.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        this.btnRefresh.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView31 = (my.beeline.hub.databinding.MergeLoadingBinding) bindings[3];
        setContainedBinding(this.mboundView31);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new my.beeline.hub.generated.callback.OnClickListener(this, 2);
        mCallback4 = new my.beeline.hub.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With two variables, the full-rebind bit moves up to 0x8 and replaces any other
                // pending bits.
                mDirtyFlags = 0x8L;
        }
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading layout also counts as pending here.
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // pagerViewModel and viewModel are the only variable ids taken; any other id returns
        // false.
        if (BR.pagerViewModel == variableId) {
            setPagerViewModel((my.beeline.hub.ui.beeline_pay_services.main.DorteDorServicePagerViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((my.beeline.hub.ui.beeline_pay_services.categories.favorites.DorteDorElroVexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPagerViewModel(@Nullable my.beeline.hub.ui.beeline_pay_services.main.DorteDorServicePagerViewModel PagerViewModel) {
        this.mPagerViewModel = PagerViewModel;
        synchronized(this) {
            // Bit 0x2 falls outside every mask in executeBindings, so setting only the pager view
            // model rebinds no view; it is read at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pagerViewModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable my.beeline.hub.ui.beeline_pay_services.categories.favorites.DorteDorElroVexViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read progress and pass the view model to the loading
            // layout.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes with the same lifecycle.
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableBoolean ViewModelProgress, int fieldId) {
        // Only a whole-object change notification sets bit 0x1; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so later changes start the next pass.
            mDirtyFlags = 0;
        }
        my.beeline.hub.ui.beeline_pay_services.categories.favorites.DorteDorElroVexViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelProgress = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgress = false;

        // 0xd is 0x8, 0x4 and 0x1 without 0x2. For example, flags of 0x1 after a progress change
        // re-read the value and update the swipe indicator, but skip the listeners (0x8) and the
        // loading layout (0xc).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                // Keeps slot 0 pointed at the current progress observable, so its changes come
                // back through onFieldChange.
                updateRegistration(0, viewModelProgress);


                // A null view model or null progress leaves the value false, which turns the
                // indicator off.
                if (viewModelProgress != null) {
                    // read viewModel.progress.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgress = viewModelProgress.get();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The button and the swipe use different listener objects, so each reaches a different
            // callback below.
            this.btnRefresh.setOnClickListener(mCallback5);
            this.swipeLayout.setOnRefreshListener(mCallback4);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // The loading layout is given the same view model as this binding.
                this.mboundView31.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.swipeLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelProgress);
        }
        // Flushes the included binding's pending work within the same pass.
        executeBindingsOn(mboundView31);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // pagerViewModel
        my.beeline.hub.ui.beeline_pay_services.main.DorteDorServicePagerViewModel pagerViewModel = mPagerViewModel;
        // pagerViewModel != null
        boolean pagerViewModelJavaLangObjectNull = false;



        pagerViewModelJavaLangObjectNull = (pagerViewModel) != (null);
        // A click with no pager view model set does nothing.
        if (pagerViewModelJavaLangObjectNull) {


            pagerViewModel.onClickRefresh();
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // viewModel
        my.beeline.hub.ui.beeline_pay_services.categories.favorites.DorteDorElroVexViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A swipe with no view model set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.init();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
