/*
 * Keeps the history screen's views in step with its view model. Setters and observable changes set
 * bits in mDirtyFlags, and executeBindings, run after requestRebind, consumes those bits. It then
 * reads the current progress, date text and no-data values and pushes them to the swipe layout,
 * the date TextView and the visibility of the list and the no-data block. The refresh button and
 * the swipe layout get their listeners on a full invalidation. Those listeners forward to the
 * pager view model's onClickRefresh and to the history view model's startLoadingHistory(true). Bit
 * map: 1 progress, 2 dateDisplay, 4 noData, 8 pagerViewModel, 16 viewModel, 32 full invalidation.
 */
package my.beeline.hub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import my.beeline.hub.BR;

public class FragmentDortedorServiceHistoryBindingImpl extends FragmentDortedorServiceHistoryBinding implements my.beeline.hub.generated.callback.OnClickListener.Listener, my.beeline.hub.generated.callback.OnRefreshListener.Listener {

    /**
     * Maps the ids of views that carry no binding expression to slots 6 through 10 of the bindings
     * array. Slots 0 to 5 are found by their binding tags instead.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows it to the
     * full-invalidation bit 32.
     */
    public long mDirtyFlags = -1L;
    /**
     * The date TextView in slot 1. It has no public field in the base class, so only this class
     * writes to it.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener mCallback1;
    @Nullable
    public final my.beeline.hub.generated.callback.OnRefreshListener mCallback2;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(my.beeline.hub.R.id.rl_period, 6);
        sViewsWithIds.put(my.beeline.hub.R.id.ll_error, 7);
        sViewsWithIds.put(my.beeline.hub.R.id.tv_error_title, 8);
        sViewsWithIds.put(my.beeline.hub.R.id.iv_error, 9);
        sViewsWithIds.put(my.beeline.hub.R.id.tv_error_message, 10);
    }

    public FragmentDortedorServiceHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentDortedorServiceHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 watched-observable slots, matching the ids 0 to 2 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3,
                (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.RelativeLayout) bindings[6]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
        );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.btnRefresh.setTag(null);
        this.llNoData.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Both callbacks get this binding as their listener. The ids given here (2 and 1) are not
        // read by the _internalCallback methods below.
        mCallback1 = new my.beeline.hub.generated.callback.OnClickListener(this, 2);
        mCallback2 = new my.beeline.hub.generated.callback.OnRefreshListener(this, 1);
        // Schedules the first pass. Because bit 32 is set, that pass also attaches both listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero value means some change has been recorded that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough here, because bit 32 is in every mask
            // executeBindings tests, so the next pass redoes all reads and view updates.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false, so the caller can tell this layout has no such variable.
        boolean variableSet = true;
        if (BR.pagerViewModel == variableId) {
            setPagerViewModel((my.beeline.hub.ui.beeline_pay_services.main.DorteDorServicePagerViewModel) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((my.beeline.hub.ui.beeline_pay_services.history.DorteDorServiceHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPagerViewModel(@Nullable my.beeline.hub.ui.beeline_pay_services.main.DorteDorServicePagerViewModel PagerViewModel) {
        this.mPagerViewModel = PagerViewModel;
        synchronized (this) {
            // Bit 8 is in none of executeBindings' masks. The pager view model is read only when
            // the button is clicked, so no view update depends on it.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.pagerViewModel);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable my.beeline.hub.ui.beeline_pay_services.history.DorteDorServiceHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 16 is in the progress, date and noData masks, so a new history view model causes
            // all three to be re-read and re-registered.
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is progress, 1 is dateDisplay,
        // 2 is noData. Returning true asks the framework to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProgress(fieldId);
            case 1:
                return onChangeViewModelDateDisplay(fieldId);
            case 2:
                return onChangeViewModelNoData(fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelProgress(int fieldId) {
        // ObservableBoolean and ObservableField report a set() with the BR._all field id, so only
        // that id marks the value dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelDateDisplay(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNoData(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelProgress = null;
        boolean viewModelProgressGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateDisplay = null;
        java.lang.String viewModelDateDisplayGet = null;
        androidx.databinding.ObservableBoolean viewModelNoData = null;
        my.beeline.hub.ui.beeline_pay_services.history.DorteDorServiceHistoryViewModel viewModel = mViewModel;
        boolean viewModelNoDataGet = false;
        int recyclerViewVisibility = 0;
        int noDataVisibility = 0;

        // 0x37 combines bits 1, 2, 4, 16 and 32, which are all the reasons to read from the view
        // model.
        if ((dirtyFlags & 0x37L) != 0) {

            // Tests bits 1, 16 and 32. If only progress changed (flags 0x1), just this block and
            // the setRefreshing call below run.
            if ((dirtyFlags & 0x31L) != 0) {

                // read viewModel.progress
                viewModelProgress = null;
                if (viewModel != null) {
                    viewModelProgress = viewModel.getProgress();
                }
                // Watching the new observable in slot 0 replaces any earlier one, so a replaced
                // view model's progress no longer triggers rebinds. Passing null simply stops
                // watching.
                updateRegistration(0, viewModelProgress);

                // read viewModel.progress.get()
                viewModelProgressGet = false;
                // With no view model or no field, refreshing falls back to false.
                if (viewModelProgress != null) {
                    viewModelProgressGet = viewModelProgress.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                // read viewModel.dateDisplay
                viewModelDateDisplay = null;
                if (viewModel != null) {
                    viewModelDateDisplay = viewModel.getDateDisplay();
                }
                // Slot 1 tracks the date field the same way. A null view model or field leaves the
                // text null.
                updateRegistration(1, viewModelDateDisplay);

                // read viewModel.dateDisplay.get()
                viewModelDateDisplayGet = null;
                if (viewModelDateDisplay != null) {
                    viewModelDateDisplayGet = viewModelDateDisplay.get();
                }
            }
            // Bits 4, 16 and 32 control the no-data state and both visibilities.
            if ((dirtyFlags & 0x34L) != 0) {

                // read viewModel.noData
                viewModelNoData = null;
                if (viewModel != null) {
                    viewModelNoData = viewModel.isNoData();
                }
                updateRegistration(2, viewModelNoData);

                // read viewModel.noData.get()
                viewModelNoDataGet = false;
                // A null view model or field counts as having data, so the list is shown and the
                // no-data block is gone.
                if (viewModelNoData != null) {
                    viewModelNoDataGet = viewModelNoData.get();
                }

                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelNoDataGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                    }
                }

                // the list is hidden while the "no data" block is shown, and vice versa
                recyclerViewVisibility = ((viewModelNoDataGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                noDataVisibility = ((viewModelNoDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers. The
        // view-model setters never set bit 32, so they leave the same listener objects in place.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnRefresh.setOnClickListener(mCallback1);
            this.swipeLayout.setOnRefreshListener(mCallback2);
        }
        // Both visibilities are always set together from the same boolean, so after this step
        // exactly one of the two views is VISIBLE.
        if ((dirtyFlags & 0x34L) != 0) {
            this.llNoData.setVisibility(noDataVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDateDisplayGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The swipe spinner follows the progress observable, so it stops when the view model
            // sets progress back to false.
            this.swipeLayout.setRefreshing(viewModelProgressGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        my.beeline.hub.ui.beeline_pay_services.main.DorteDorServicePagerViewModel pagerViewModel = mPagerViewModel;
        boolean pagerViewModelJavaLangObjectNull = false;

        // Copying the field first means a concurrent setPagerViewModel(null) cannot land between
        // the null check and the call. A click with no pager view model does nothing.
        pagerViewModelJavaLangObjectNull = (pagerViewModel) != (null);
        if (pagerViewModelJavaLangObjectNull) {
            pagerViewModel.onClickRefresh();
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        my.beeline.hub.ui.beeline_pay_services.history.DorteDorServiceHistoryViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Pull-to-refresh with no history view model does nothing. Otherwise it starts loading
        // with the argument true.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.startLoadingHistory(true);
        }
    }
}
