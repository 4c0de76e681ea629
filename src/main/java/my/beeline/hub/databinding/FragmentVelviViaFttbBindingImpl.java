/*
 * Connects the observable fields of FttbVelviViaViewModel to the views of the fttb payment layout.
 * An observed change sets a bit in mDirtyFlags, and requestRebind schedules executeBindings. That
 * pass recomputes only the groups whose bits are set, re-registers their observables in slots 0 to
 * 7, and writes the results to the views. Typed amount text flows back into pamount through
 * amountChangeListener, and a tap on btnContinue reaches onContinueClick through mCallback35. Bit
 * 0x200 (the full bind) and bit 0x100 (new view model) are part of every group mask, so either one
 * rebuilds everything.
 */
package my.beeline.hub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import my.beeline.hub.BR;
import my.beeline.hub.R;

public class FragmentVelviViaFttbBindingImpl extends FragmentVelviViaFttbBinding implements my.beeline.hub.generated.callback.OnClickListener.Listener {

    /**
     * Maps the ids of views that have no binding expression to their indexes (8 to 22) in the
     * bindings array. Views with expressions occupy indexes 0 to 7 and are found through their
     * layout tags, which the constructor later clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_main, 8);
        sViewsWithIds.put(R.id.btn_balance, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.et_content, 11);
        sViewsWithIds.put(R.id.progress_details, 12);
        sViewsWithIds.put(R.id.block_error, 13);
        sViewsWithIds.put(R.id.btn_refresh, 14);
        sViewsWithIds.put(R.id.block_success, 15);
        sViewsWithIds.put(R.id.tv_monthly, 16);
        sViewsWithIds.put(R.id.tv_monthly_label, 17);
        sViewsWithIds.put(R.id.tv_current, 18);
        sViewsWithIds.put(R.id.tv_current_label, 19);
        sViewsWithIds.put(R.id.tv_paying, 20);
        sViewsWithIds.put(R.id.tv_paying_label, 21);
        sViewsWithIds.put(R.id.til_commission, 22);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView4;
    /**
     * Overlay that is shown while progress is true; etAmount is disabled over the same period.
     */
    @NonNull
    public final android.widget.FrameLayout progressBlock;
    // listeners
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener mCallback35;
    /**
     * Runs after etAmount's text changes and copies the text into pamount as a String. With no
     * view model or no pamount it does nothing. Setting pamount sets bit 0x4 through
     * onChangePamount, so the next pass writes that value back into etAmount.
     */
    public final androidx.databinding.InverseBindingListener amountChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pamount.get(): writes the entered amount back into viewModel.pamount
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAmount);
            my.beeline.hub.ui.beeline_pay_services.service.fttb.FttbVelviViaViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPamount = viewModel.getPamount();
                if (viewModelPamount != null) {
                    viewModelPamount.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pending work as a bit set: 0x1 to 0x80 stand for observable slots 0 to 7, 0x100 for a new
     * view model and 0x200 for the full bind. It starts at -1, all bits set, until invalidateAll
     * in the constructor replaces it with 0x200. Every access after that is under
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    public FragmentVelviViaFttbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 23-entry array. Its indexes 0 to 22 cover both
        // the tagged views and the sViewsWithIds entries, whose highest index is 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private FragmentVelviViaFttbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, one for each field that executeBindings registers,
        // from progress in slot 0 to minSum in slot 7.
        super(bindingComponent, root, 8
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.ImageButton) bindings[14]
            , (my.beeline.hub.libraries.edittext.amount.AmountEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (my.beeline.hub.ui.base.BeelineProgressBar) bindings[12]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            );
        // The markers that located the tagged views during mapping are cleared. setRootTag then
        // stores this binding on the root view.
        this.balanceBlock.setTag(null);
        this.balanceErrorBlock.setTag(null);
        this.btnContinue.setTag(null);
        this.etAmount.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.progressBlock = (android.widget.FrameLayout) bindings[7];
        this.progressBlock.setTag(null);
        this.tvBalance.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new my.beeline.hub.generated.callback.OnClickListener(this, 1);
        // Runs last so that all views and mCallback35 exist before the first pass. Its bit 0x200
        // makes that pass compute every group and attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough: 0x200 is in every group mask, so any bits already
                // pending are covered.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings copies the flags and zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and the value is ignored. A
        // value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((my.beeline.hub.ui.beeline_pay_services.service.fttb.FttbVelviViaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable my.beeline.hub.ui.beeline_pay_services.service.fttb.FttbVelviViaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every group mask, so a new view model causes all eight fields to be read
            // again and re-registered.
            mDirtyFlags |= 0x100L;
        }
        // Notifies callbacks observing this binding's viewModel property before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgress(fieldId);
            case 1 :
                return onChangeShowBalanceBlock(fieldId);
            case 2 :
                return onChangePamount(fieldId);
            case 3 :
                return onChangeBtnProgress(fieldId);
            case 4 :
                return onChangeCheckForMinSum(fieldId);
            case 5 :
                return onChangeBalanceText(fieldId);
            case 6 :
                return onChangeMaxSum(fieldId);
            case 7 :
                // Slot 7 (minSum) is handled inline. Its bit 0x80 is in the limit-text mask 0x3c0,
                // as is maxSum's 0x40.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeProgress(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowBalanceBlock(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePamount(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBtnProgress(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCheckForMinSum(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBalanceText(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMaxSum(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass. Each group below checks its mask (slot bit |
        // 0x100 | 0x200), reads its observable, re-registers the slot and keeps default values
        // when anything is null. Only views whose group is dirty are then written. For example, a
        // pamount change sets 0x4, which matches only 0x304, so only etAmount's text is updated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPamountGet = null;
        java.lang.String limitRangeText = null;
        java.lang.Integer viewModelMaxSumGet = null;
        java.lang.String limitRangeTemplate = null;
        my.beeline.hub.ui.beeline_pay_services.service.fttb.FttbVelviViaViewModel viewModel = mViewModel;
        int viewModelShowBalanceBlockBooleanViewVISIBLEViewGONE = 0;
        boolean viewModelProgressGet = false;
        boolean viewModelCheckForMinSumGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPamount = null;
        int viewModelCheckForMinSumBooleanViewVISIBLEViewGONE = 0;
        boolean viewModelBtnProgressGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMaxSum = null;
        java.lang.String viewModelBalanceTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBalanceText = null;
        int viewModelShowBalanceBlockBooleanViewGONEViewVISIBLE = 0;
        int viewProgressBlockVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMinSum = null;
        androidx.databinding.ObservableBoolean viewModelProgress = null;
        java.lang.Integer viewModelMinSumGet = null;
        boolean viewModelShowBalanceBlockBoolean = false;
        androidx.databinding.ObservableBoolean viewModelCheckForMinSum = null;
        androidx.databinding.ObservableBoolean viewModelShowBalanceBlock = null;
        boolean notViewModelProgressGet = false;
        androidx.databinding.ObservableBoolean viewModelBtnProgress = null;
        boolean notViewModelBtnProgressGet = false;

        // 0x3ff covers all eight slot bits plus 0x100 and 0x200. When none is set, no values are
        // computed, and the view-writing checks below also find nothing to do.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Moves slot 0's listener to the observable just read. With a null observable,
                    // the old listener is dropped and progress counts as false.
                    updateRegistration(0, viewModelProgress);

                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet = viewModelProgress.get();
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelProgressGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read !viewModel.progress.get()
                    notViewModelProgressGet = !viewModelProgressGet;
                    // read viewModel.progress.get() ? View.VISIBLE : View.GONE
                    viewProgressBlockVISIBLEViewGONE = ((viewModelProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBalanceBlock
                        viewModelShowBalanceBlock = viewModel.getShowBalanceBlock();
                    }
                    updateRegistration(1, viewModelShowBalanceBlock);

                    if (viewModelShowBalanceBlock != null) {
                        // read viewModel.showBalanceBlock.get()
                        viewModelShowBalanceBlockBoolean = viewModelShowBalanceBlock.get();
                    }
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelShowBalanceBlockBoolean) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read viewModel.showBalanceBlock.get() ? View.GONE : View.VISIBLE
                    viewModelShowBalanceBlockBooleanViewGONEViewVISIBLE = ((viewModelShowBalanceBlockBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.showBalanceBlock.get() ? View.VISIBLE : View.GONE
                    viewModelShowBalanceBlockBooleanViewVISIBLEViewGONE = ((viewModelShowBalanceBlockBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pamount
                        viewModelPamount = viewModel.getPamount();
                    }
                    // Slot 2 is registered so that pamount changes, including those from
                    // amountChangeListener, mark bit 0x4.
                    updateRegistration(2, viewModelPamount);

                    if (viewModelPamount != null) {
                        // read viewModel.pamount.get()
                        viewModelPamountGet = viewModelPamount.get();
                    }
            }

            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnProgress
                        viewModelBtnProgress = viewModel.getBtnProgress();
                    }
                    updateRegistration(3, viewModelBtnProgress);

                    if (viewModelBtnProgress != null) {
                        // read viewModel.btnProgress.get()
                        viewModelBtnProgressGet = viewModelBtnProgress.get();
                    }

                    // read !viewModel.btnProgress.get()
                    notViewModelBtnProgressGet = !viewModelBtnProgressGet;
            }

            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkForMinSum
                        viewModelCheckForMinSum = viewModel.getCheckForMinSum();
                    }
                    updateRegistration(4, viewModelCheckForMinSum);

                    if (viewModelCheckForMinSum != null) {
                        // read viewModel.checkForMinSum.get()
                        viewModelCheckForMinSumGet = viewModelCheckForMinSum.get();
                    }
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelCheckForMinSumGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read viewModel.checkForMinSum.get() ? View.VISIBLE : View.GONE
                    viewModelCheckForMinSumBooleanViewVISIBLEViewGONE = ((viewModelCheckForMinSumGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.balanceText
                        viewModelBalanceText = viewModel.getBalanceText();
                    }
                    updateRegistration(5, viewModelBalanceText);

                    if (viewModelBalanceText != null) {
                        // read viewModel.balanceText.get()
                        viewModelBalanceTextGet = viewModelBalanceText.get();
                    }
            }

            // maxSum and minSum share one group because a single string uses both, so a change to
            // either one reads both again.
            if ((dirtyFlags & 0x3c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxSum
                        viewModelMaxSum = viewModel.getMaxSum();
                        // read viewModel.minSum
                        viewModelMinSum = viewModel.getMinSum();
                    }
                    updateRegistration(6, viewModelMaxSum);
                    updateRegistration(7, viewModelMinSum);

                    if (viewModelMaxSum != null) {
                        // read viewModel.maxSum.get()
                        viewModelMaxSumGet = viewModelMaxSum.get();
                    }
                    if (viewModelMinSum != null) {
                        // read viewModel.minSum.get()
                        viewModelMinSumGet = viewModelMinSum.get();
                    }

                    // read @string/limit_range
                    limitRangeTemplate = mboundView4.getResources().getString(R.string.limit_range);
                    // minSum and maxSum are passed to the template as its first and second
                    // arguments. For example, minSum 100 and maxSum 5000 give the template the
                    // arguments 100 and 5000. A missing value is passed as null.
                    limitRangeText = java.lang.String.format(limitRangeTemplate, viewModelMinSumGet, viewModelMaxSumGet);
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The click listener and the text watcher are attached only on a pass carrying 0x200,
            // which is the first one after construction. Replacing the view model does not attach
            // them again.
            this.btnContinue.setOnClickListener(mCallback35);
            // Only the after-change hook is set, as amountChangeListener; the before- and
            // on-change callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountChangeListener);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // Uses notViewModelBtnProgressGet from the 0x308 group, so the button turns off while
            // btnProgress is true.
            this.btnContinue.setEnabled(notViewModelBtnProgressGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.balanceBlock.setVisibility(viewModelShowBalanceBlockBooleanViewVISIBLEViewGONE);
            this.balanceErrorBlock.setVisibility(viewModelShowBalanceBlockBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.etAmount.setEnabled(notViewModelProgressGet);
            this.progressBlock.setVisibility(viewProgressBlockVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // Pushes pamount into etAmount. A null pamount is passed through as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAmount, viewModelPamountGet);
        }
        if ((dirtyFlags & 0x3c0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, limitRangeText);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.mboundView4.setVisibility(viewModelCheckForMinSumBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // Shows balanceText in tvBalance, which sits in the block that is visible when
            // showBalanceBlock is true.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, viewModelBalanceTextGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        my.beeline.hub.ui.beeline_pay_services.service.fttb.FttbVelviViaViewModel viewModel = mViewModel;

        if (viewModel != null) {
            viewModel.onContinueClick();
        }
    }
}
