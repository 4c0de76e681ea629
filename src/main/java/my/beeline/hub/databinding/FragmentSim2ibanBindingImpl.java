/*
 * Binds a CustomServiceViewModel to an amount-entry screen with a balance block, an error block, a
 * continue button and two click handlers. Nine observables each own one dirty bit, 0x1 to 0x100;
 * 0x200 marks a new view model and 0x400 a full refresh. setViewModel, onFieldChange and
 * invalidateAll only set bits, and executeBindings reads just the observables whose bits are set.
 * Clicks come back through _internalCallbackOnClick, and text typed into etAmount returns to
 * viewModel.pamount through an inverse listener.
 */
package my.beeline.hub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import my.beeline.hub.BR;
import my.beeline.hub.R;
import my.beeline.hub.ui.beeline_pay_services.service.custom.CustomServiceViewModel;

public class FragmentSim2ibanBindingImpl extends FragmentSim2ibanBinding implements my.beeline.hub.generated.callback.OnClickListener.Listener {

    /**
     * Views with ids but no bound expression, placed at slots 10 to 12 of the bindings array.
     * Slots 0 to 9 hold the root and the views cast in the constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_main, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.tv_iban_info, 12);
    }

    /**
     * Held here rather than in the base class; its visibility follows viewModel.progress.
     */
    @NonNull
    public final android.widget.FrameLayout flAmountProgress;
    /**
     * Dispatches clicks with source id 2, which _internalCallbackOnClick routes to btnContinue's
     * handler.
     */
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener mCallback9;
    /**
     * Dispatches clicks with source id 1, which _internalCallbackOnClick routes to btnBalance's
     * handler.
     */
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener mCallback8;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x400.
     */
    public long mDirtyFlags = -1L;

    /**
     * Thirteen slots cover indices 0 to 12 used in the constructor.
     */
    public FragmentSim2ibanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentSim2ibanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed fields, matching registration ids 0 to 8 in
        // executeBindings.
        super(bindingComponent, root, 9
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.core.widget.NestedScrollView) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[12]
        );
        this.balanceBlock.setTag(null);
        this.balanceErrorBlock.setTag(null);
        this.btnBalance.setTag(null);
        this.btnContinue.setTag(null);
        this.etAmount.setTag(null);
        this.flAmountProgress = (android.widget.FrameLayout) bindings[9];
        this.flAmountProgress.setTag(null);
        this.tilAmount.setTag(null);
        this.tilCommission.setTag(null);
        this.tvBalance.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new my.beeline.hub.generated.callback.OnClickListener(this, 2);
        mCallback8 = new my.beeline.hub.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * The view model is read at click time. A click before setViewModel, or after it was set to
     * null, does nothing, and ids other than 1 and 2 are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // btnBalance
                CustomServiceViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.loadBalance();
                }
                break;
            }
            case 2: {
                // btnContinue
                CustomServiceViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onContinueClick();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because 0x400 lies in each group mask that reads an
            // observable. It is also the only bit that attaches the listeners and the text
            // watcher.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; other ids return false, and a value of another type fails on
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CustomServiceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x200 lies in each group mask that reads an observable, so every one is re-read and
     * re-registered for the new or null view model. Click listeners are not reattached because
     * they read mViewModel when fired.
     */
    @Override
    public void setViewModel(@Nullable CustomServiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Maps registration id n (0 to 8) to dirty bit 1<<n, from 0x1 to 0x100, and only BR._all
     * notifications count. Example: balanceText.set(...) arrives as id 5 and sets 0x20, so the
     * next pass refreshes only tvBalance.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProgress(fieldId);
            case 1:
                return onChangeViewModelShowBalanceBlock(fieldId);
            case 2:
                return onChangeViewModelPamount(fieldId);
            case 3:
                return onChangeViewModelBtnProgress(fieldId);
            case 4:
                return onChangeViewModelCheckForMinSum(fieldId);
            case 5:
                return onChangeViewModelBalanceText(fieldId);
            case 6:
                return onChangeViewModelMaxSum(fieldId);
            case 7:
                return onChangeViewModelShowAmountBlock(fieldId);
            case 8:
                // viewModel.minSum changed
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    public final boolean onChangeViewModelProgress(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelShowBalanceBlock(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelPamount(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelBtnProgress(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 lies only in mask 0x750, so toggling checkForMinSum recomputes the amount hint and
     * nothing else.
     */
    public final boolean onChangeViewModelCheckForMinSum(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelBalanceText(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelMaxSum(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelShowAmountBlock(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change that arrives during the
            // pass sets a new bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPamountGet = null;
        int viewModelShowBalanceBlockGetBalanceErrorBlockAndroidVisibilityGoneBalanceErrorBlockAndroidVisibilityVisible = 0;
        boolean viewModelCheckForMinSumGet = false;
        boolean viewModelProgressGet = false;
        boolean viewModelShowBalanceBlockGet = false;
        java.lang.Integer viewModelMaxSumGet = null;
        java.lang.Integer viewModelMinSumGet = null;
        java.lang.String stringFormatViewModelMaxSumGetViewModelMinSumGetSumLimitRange = null;
        boolean viewModelShowAmountBlockGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelBalanceText = null;
        androidx.databinding.ObservableBoolean viewModelProgress = null;
        int viewModelProgressGetFlAmountProgressAndroidVisibilityVisibleFlAmountProgressAndroidVisibilityGone = 0;
        my.beeline.hub.ui.beeline_pay_services.service.custom.CustomServiceViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPamount = null;
        androidx.databinding.ObservableBoolean viewModelShowBalanceBlock = null;
        int viewModelShowAmountBlockGetTilAmountAndroidVisibilityGoneTilAmountAndroidVisibilityVisible = 0;
        androidx.databinding.ObservableBoolean viewModelBtnProgress = null;
        int viewModelShowBalanceBlockGetBalanceBlockAndroidVisibilityGoneBalanceBlockAndroidVisibilityVisible = 0;
        boolean viewModelProgressGetTilAmountAndroidEnabledTrueTilAmountAndroidEnabledFalse = false;
        java.lang.String viewModelBalanceTextGet = null;
        boolean viewModelBtnProgressGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMaxSum = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMinSum = null;
        androidx.databinding.ObservableBoolean viewModelShowAmountBlock = null;
        java.lang.String viewModelCheckForMinSumGetTilAmountAndroidStringAmountStringFormatViewModelMaxSumGetViewModelMinSumGetSumLimitRange = null;
        androidx.databinding.ObservableBoolean viewModelCheckForMinSum = null;

        // 0x7ff covers all eleven input bits, 0x1 through 0x400.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Mask 0x601 means progress, a new view model or a full refresh. A null view model or
            // observable leaves the value false, so the overlay is gone and the amount field is
            // enabled.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Moves listener id 0 to the current observable; null removes it.
                    updateRegistration(0, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet = viewModelProgress.get();
                    }
                if((dirtyFlags & 0x601L) != 0) {
                    if(viewModelProgressGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.progress.get() ? View.VISIBLE : View.GONE
                    viewModelProgressGetFlAmountProgressAndroidVisibilityVisibleFlAmountProgressAndroidVisibilityGone = ((viewModelProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !viewModel.progress.get()
                    viewModelProgressGetTilAmountAndroidEnabledTrueTilAmountAndroidEnabledFalse = !viewModelProgressGet;
            }
            // Mask 0x602. The balance block and the error block get opposite visibilities, so one
            // of the two is shown; with no view model, the error block shows.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBalanceBlock
                        viewModelShowBalanceBlock = viewModel.getShowBalanceBlock();
                    }
                    updateRegistration(1, viewModelShowBalanceBlock);


                    if (viewModelShowBalanceBlock != null) {
                        // read viewModel.showBalanceBlock.get()
                        viewModelShowBalanceBlockGet = viewModelShowBalanceBlock.get();
                    }
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelShowBalanceBlockGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.showBalanceBlock.get() ? View.GONE : View.VISIBLE
                    viewModelShowBalanceBlockGetBalanceErrorBlockAndroidVisibilityGoneBalanceErrorBlockAndroidVisibilityVisible = ((viewModelShowBalanceBlockGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.showBalanceBlock.get() ? View.VISIBLE : View.GONE
                    viewModelShowBalanceBlockGetBalanceBlockAndroidVisibilityGoneBalanceBlockAndroidVisibilityVisible = ((viewModelShowBalanceBlockGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x604 reads the text for etAmount; a null view model or observable gives null
            // text.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pamount
                        viewModelPamount = viewModel.getPamount();
                    }
                    updateRegistration(2, viewModelPamount);


                    if (viewModelPamount != null) {
                        // read viewModel.pamount.get()
                        viewModelPamountGet = viewModelPamount.get();
                    }
            }
            // Mask 0x608. The value is negated in place, so btnContinue is enabled while
            // btnProgress is false. Example: a null view model leaves false, the negation makes it
            // true, and the button is enabled.
            if ((dirtyFlags & 0x608L) != 0) {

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
                    viewModelBtnProgressGet = !viewModelBtnProgressGet;
            }
            // Mask 0x750 also includes the maxSum and minSum bits, because the hint depends on
            // them as well as on checkForMinSum.
            if ((dirtyFlags & 0x750L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkForMinSum
                        viewModelCheckForMinSum = viewModel.getCheckForMinSum();
                    }
                    updateRegistration(4, viewModelCheckForMinSum);


                    if (viewModelCheckForMinSum != null) {
                        // read viewModel.checkForMinSum.get()
                        viewModelCheckForMinSumGet = viewModelCheckForMinSum.get();
                    }
                // Bit 0x40000, set only for true, decides whether the range values are read
                // further down.
                if((dirtyFlags & 0x750L) != 0) {
                    if(viewModelCheckForMinSumGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            // Mask 0x620 reads the text for tvBalance.
            if ((dirtyFlags & 0x620L) != 0) {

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
            // Mask 0x680 computes one visibility that btnContinue, tilAmount and tilCommission all
            // share; they are shown only when showAmountBlock is true.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAmountBlock
                        viewModelShowAmountBlock = viewModel.getShowAmountBlock();
                    }
                    updateRegistration(7, viewModelShowAmountBlock);


                    if (viewModelShowAmountBlock != null) {
                        // read viewModel.showAmountBlock.get()
                        viewModelShowAmountBlockGet = viewModelShowAmountBlock.get();
                    }
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelShowAmountBlockGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.showAmountBlock.get() ? View.VISIBLE : View.GONE
                    viewModelShowAmountBlockGetTilAmountAndroidVisibilityGoneTilAmountAndroidVisibilityVisible = ((viewModelShowAmountBlockGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // the min/max range is only read while viewModel.checkForMinSum.get() is true
        if ((dirtyFlags & 0x40000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.maxSum
                    viewModelMaxSum = viewModel.getMaxSum();
                    // read viewModel.minSum
                    viewModelMinSum = viewModel.getMinSum();
                }
                // Registration ids 6 and 8 are moved only in this branch. A pass with
                // checkForMinSum false leaves them as they were.
                updateRegistration(6, viewModelMaxSum);
                updateRegistration(8, viewModelMinSum);


                // Example: minSum 100 and maxSum 5000 reach sum_limit_range in the order 100,
                // 5000, min first. A null value is passed as null.
                if (viewModelMaxSum != null) {
                    // read viewModel.maxSum.get()
                    viewModelMaxSumGet = viewModelMaxSum.get();
                }
                if (viewModelMinSum != null) {
                    // read viewModel.minSum.get()
                    viewModelMinSumGet = viewModelMinSum.get();
                }


                // read String.format(@string/sum_limit_range, viewModel.minSum.get(), viewModel.maxSum.get())
                stringFormatViewModelMaxSumGetViewModelMinSumGetSumLimitRange = java.lang.String.format(tilAmount.getResources().getString(R.string.sum_limit_range), viewModelMinSumGet, viewModelMaxSumGet);
        }
        // When checkForMinSum is false, the hint is the plain amount string and the range text is
        // never built.
        if ((dirtyFlags & 0x750L) != 0) {
                // read viewModel.checkForMinSum.get() ? String.format(@string/sum_limit_range, ...) : @string/amount
                viewModelCheckForMinSumGetTilAmountAndroidStringAmountStringFormatViewModelMaxSumGetViewModelMinSumGetSumLimitRange = ((viewModelCheckForMinSumGet) ? (stringFormatViewModelMaxSumGetViewModelMinSumGetSumLimitRange) : (tilAmount.getResources().getString(R.string.amount)));
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.balanceBlock.setVisibility(viewModelShowBalanceBlockGetBalanceBlockAndroidVisibilityGoneBalanceBlockAndroidVisibilityVisible);
            this.balanceErrorBlock.setVisibility(viewModelShowBalanceBlockGetBalanceErrorBlockAndroidVisibilityGoneBalanceErrorBlockAndroidVisibilityVisible);
        }
        // Runs only on a full refresh, including the constructor's, so listeners and the text
        // watcher are attached once rather than on each view-model change.
        if ((dirtyFlags & 0x400L) != 0) {

            this.btnBalance.setOnClickListener(mCallback8);
            this.btnContinue.setOnClickListener(mCallback9);
            // Only the after-change slot is filled, with the listener that copies typed text into
            // pamount.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAmountandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.btnContinue.setEnabled(viewModelBtnProgressGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.btnContinue.setVisibility(viewModelShowAmountBlockGetTilAmountAndroidVisibilityGoneTilAmountAndroidVisibilityVisible);
            this.tilAmount.setVisibility(viewModelShowAmountBlockGetTilAmountAndroidVisibilityGoneTilAmountAndroidVisibilityVisible);
            this.tilCommission.setVisibility(viewModelShowAmountBlockGetTilAmountAndroidVisibilityGoneTilAmountAndroidVisibilityVisible);
        }
        // Typed text goes to pamount, sets 0x4 and comes back here. TextViewBindingAdapter.setText
        // leaves the view untouched when the text is unchanged, which ends the round trip.
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAmount, viewModelPamountGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.flAmountProgress.setVisibility(viewModelProgressGetFlAmountProgressAndroidVisibilityVisibleFlAmountProgressAndroidVisibilityGone);
            this.tilAmount.setEnabled(viewModelProgressGetTilAmountAndroidEnabledTrueTilAmountAndroidEnabledFalse);
        }
        // The hint follows the choice made under mask 0x750.
        if ((dirtyFlags & 0x750L) != 0) {

            this.tilAmount.setHint(viewModelCheckForMinSumGetTilAmountAndroidStringAmountStringFormatViewModelMaxSumGetViewModelMinSumGetSumLimitRange);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, viewModelBalanceTextGet);
        }
    }

    /**
     * Field initializers run after the super constructor returns and before the rest of the
     * constructor body, so this listener exists when the first pass attaches it.
     */
    public final androidx.databinding.InverseBindingListener etAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pamount.get(): the entered text is written back to viewModel.pamount
            java.lang.String amountText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAmount);
            // localize variables for thread safety
            // viewModel
            my.beeline.hub.ui.beeline_pay_services.service.custom.CustomServiceViewModel viewModel = mViewModel;
            // viewModel.pamount
            androidx.databinding.ObservableField<java.lang.String> viewModelPamount = null;
            // viewModel.pamount != null
            boolean viewModelPamountJavaLangObjectNull = false;

            // With no view model or no pamount observable, the typed text is dropped.
            if (viewModel != null) {
                viewModelPamount = viewModel.getPamount();
            }

            viewModelPamountJavaLangObjectNull = (viewModelPamount) != (null);
            if (viewModelPamountJavaLangObjectNull) {



                // Setting pamount notifies its listeners, which reaches onFieldChange with id 2
                // and marks 0x4.
                viewModelPamount.set(((java.lang.String) amountText));
            }
        }
    };
}
