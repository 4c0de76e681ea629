/*
 * Keeps the views of fragment_beeline_pay_service in step with a ServiceVelviViaViewModel, with
 * two-way text on the amount field. Changes arrive through setViewModel, invalidateAll or the
 * observable fields, and each sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits and re-reads only the properties whose bits are set. It
 * re-registers each observable in its numbered slot so onFieldChange can map later notifications
 * back to a bit, then updates only the affected views. Edits in etAmount flow back into
 * viewModel.pamount through etAmountandroidTextAttrChanged, and clicks on btnContinue reach
 * onContinueClick through _internalCallbackOnClick.
 */
package my.beeline.hub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import my.beeline.hub.BR;
import my.beeline.hub.R;
import my.beeline.hub.generated.callback.OnClickListener;
import my.beeline.hub.ui.beeline_pay_services.service.ServiceVelviViaViewModel;

/**
 * Implementing Listener lets mCallback1 route btnContinue clicks back into this binding.
 */
public class FragmentVelviViaServiceBindingImpl extends FragmentVelviViaServiceBinding implements my.beeline.hub.generated.callback.OnClickListener.Listener {

    /**
     * Lists the views found by id rather than by binding tag, each with its slot in the bindings
     * array. Slots 0 to 10 hold the tagged views, so these indices start at 11 and must stay below
     * the 19 slots passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_main, 11);
        sViewsWithIds.put(R.id.btn_balance, 12);
        sViewsWithIds.put(R.id.ll_dynamic_list, 13);
        sViewsWithIds.put(R.id.til_commission, 14);
        sViewsWithIds.put(R.id.tv_first_comment, 15);
        sViewsWithIds.put(R.id.tv_second_comment, 16);
        sViewsWithIds.put(R.id.tv_third_comment, 17);
        sViewsWithIds.put(R.id.tv_whose_bill, 18);
    }
    // views
    @NonNull
    public final FrameLayout mboundView10;
    /**
     * These are tagged views with no field in the base class: mboundView10 follows
     * viewModel.progress, while mboundView6 and mboundView8 share the visibility of the comment
     * field.
     */
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final HorizontalScrollView mboundView8;
    // listeners
    @Nullable
    public final OnClickListener mCallback1;
    /**
     * Inverse half of the two-way binding on etAmount: the text watcher installed in
     * executeBindings calls onChange on edits, and onChange copies the field's current text into
     * viewModel.pamount. mViewModel is read once into a local so every check uses the same model;
     * with no view model or no pamount field the edit is not stored.
     */
    public final InverseBindingListener etAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.pamount.get()
            //         is viewModel.pamount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAmount);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pamount != null
            boolean viewModelPamountJavaLangObjectNull = false;
            // viewModel.pamount
            androidx.databinding.ObservableField<java.lang.String> viewModelPamount = null;
            // viewModel
            my.beeline.hub.ui.beeline_pay_services.service.ServiceVelviViaViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPamount = viewModel.getPamount();

                viewModelPamountJavaLangObjectNull = (viewModelPamount) != (null);
                if (viewModelPamountJavaLangObjectNull) {




                    // Setting pamount notifies slot 2, so onChangeViewModelPamount marks bit 0x4
                    // and the next rebind writes this text back into etAmount.
                    viewModelPamount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Resolves the inflated tree into slots: tagged views fill 0 to 10, and the ids listed in
     * sViewsWithIds fill 11 to 18.
     */
    public FragmentVelviViaServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the total number of binding slots, indices 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    /**
     * Hands each slot to the base constructor in its parameter order, with 9 as the count of
     * observable slots 0 to 8 used by updateRegistration and onFieldChange; a wrong index here
     * gives a ClassCastException or the wrong view.
     */
    private FragmentVelviViaServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ScrollView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the binding tags that mapBindings used to place these views, which leaves each
        // tag free.
        this.balanceBlock.setTag(null);
        this.balanceErrorBlock.setTag(null);
        this.btnContinue.setTag(null);
        this.etAmount.setTag(null);
        this.etComment.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.HorizontalScrollView) bindings[8];
        this.mboundView8.setTag(null);
        this.tilAmount.setTag(null);
        this.tvBalance.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new my.beeline.hub.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts as all ones from its initializer; this replaces it with 0x400 and
        // asks for the first rebind, which sets every view from the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 is in every mask tested by executeBindings, so
                // one rebind refreshes everything, including the one-time listener setup.
                mDirtyFlags = 0x400L;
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
        if (BR.viewModel == variableId) {
            setViewModel((my.beeline.hub.ui.beeline_pay_services.service.ServiceVelviViaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable my.beeline.hub.ui.beeline_pay_services.service.ServiceVelviViaViewModel ViewModel) {
        // The field is written before the bit is set so the following rebind already sees the new
        // model; bit 0x200 is in every property mask, so all model-driven views refresh, but the
        // listener setup under 0x400 does not run again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that its own viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress(fieldId);
            case 1 :
                return onChangeViewModelShowBalanceBlock(fieldId);
            case 2 :
                return onChangeViewModelPamount(fieldId);
            case 3 :
                return onChangeViewModelBtnProgress(fieldId);
            case 4 :
                return onChangeViewModelCheckForMinSum(fieldId);
            case 5 :
                return onChangeViewModelBalanceText(fieldId);
            case 6 :
                return onChangeViewModelMaxSum(fieldId);
            case 7 :
                return onChangeViewModelShowCommentField(fieldId);
            case 8 :
                // viewModel.minSum
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Each onChange method accepts only BR._all, the id that a plain ObservableField or
     * ObservableBoolean reports on set, and ORs its own bit: 0x1 here, then 0x2, 0x4, 0x8, 0x10,
     * 0x20, 0x40 and 0x80 in slot order.
     */
    public final boolean onChangeViewModelProgress(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowBalanceBlock(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPamount(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBtnProgress(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-runs the hint logic, since checkForMinSum picks between the range hint and the
     * plain amount hint.
     */
    public final boolean onChangeViewModelCheckForMinSum(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBalanceText(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 for maxSum also leads to the hint block, which re-reads checkForMinSum before
     * deciding whether the range is shown.
     */
    public final boolean onChangeViewModelMaxSum(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowCommentField(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the bits and clears them under the lock, so a change that lands while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block below uses the same model; with a null model each property
        // keeps the default declared here, for example progress false, which leaves mboundView10
        // GONE and tilAmount enabled.
        ServiceVelviViaViewModel viewModel = mViewModel;
        boolean viewModelProgressNotGet = false;
        int viewModelProgressVisibility = 0;
        int viewModelShowBalanceBlockErrorVisibility = 0;
        int viewModelShowBalanceBlockVisibility = 0;
        java.lang.String viewModelPamountGet = null;
        boolean viewModelBtnProgressNotGet = false;
        boolean viewModelCheckForMinSumGet = false;
        java.lang.String viewModelBalanceTextGet = null;
        int viewModelShowCommentFieldVisibility = 0;
        java.lang.String amountHint = null;

        // 0x7ff spans the eleven request bits 0x1 to 0x400; bits from 0x800 upward are set only in
        // the local copy below, to record which way a condition went.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each block tests its property's bit plus 0x200 for a new model and 0x400 for a full
            // refresh; updateRegistration moves the listener in slot 0 to the current progress
            // field, or drops it when that field is null.
            if ((dirtyFlags & 0x601L) != 0) {
                    ObservableBoolean viewModelProgress = null;
                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    updateRegistration(0, viewModelProgress);

                    boolean viewModelProgressGet = false;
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

                // read !viewModel.progress.get()
                viewModelProgressNotGet = !viewModelProgressGet;
                // read viewModel.progress.get() ? View.VISIBLE : View.GONE
                viewModelProgressVisibility = ((viewModelProgressGet) ? (View.VISIBLE) : (View.GONE));
            }
            // showBalanceBlock drives two blocks in opposite ways: true gives balanceBlock VISIBLE
            // and balanceErrorBlock GONE, and false the reverse, so exactly one of them shows;
            // with no model the error block is the one shown.
            if ((dirtyFlags & 0x602L) != 0) {
                    ObservableBoolean viewModelShowBalanceBlock = null;
                    if (viewModel != null) {
                        // read viewModel.showBalanceBlock
                        viewModelShowBalanceBlock = viewModel.getShowBalanceBlock();
                    }
                    updateRegistration(1, viewModelShowBalanceBlock);

                    boolean viewModelShowBalanceBlockGet = false;
                    if (viewModelShowBalanceBlock != null) {
                        // read viewModel.showBalanceBlock.get()
                        viewModelShowBalanceBlockGet = viewModelShowBalanceBlock.get();
                    }
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelShowBalanceBlockGet) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800L;
                    }
                }

                // read viewModel.showBalanceBlock.get() ? View.GONE : View.VISIBLE
                viewModelShowBalanceBlockErrorVisibility = ((viewModelShowBalanceBlockGet) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.showBalanceBlock.get() ? View.VISIBLE : View.GONE
                viewModelShowBalanceBlockVisibility = ((viewModelShowBalanceBlockGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    ObservableField<java.lang.String> viewModelPamount = null;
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
            // btnProgress true disables btnContinue; with no model or no field it reads false and
            // the button stays enabled.
            if ((dirtyFlags & 0x608L) != 0) {
                    ObservableBoolean viewModelBtnProgress = null;
                    if (viewModel != null) {
                        // read viewModel.btnProgress
                        viewModelBtnProgress = viewModel.getBtnProgress();
                    }
                    updateRegistration(3, viewModelBtnProgress);

                    boolean viewModelBtnProgressGet = false;
                    if (viewModelBtnProgress != null) {
                        // read viewModel.btnProgress.get()
                        viewModelBtnProgressGet = viewModelBtnProgress.get();
                    }

                // read !viewModel.btnProgress.get()
                viewModelBtnProgressNotGet = !viewModelBtnProgressGet;
            }
            // Mask 0x750 joins checkForMinSum, maxSum, minSum and the two refresh bits because the
            // hint depends on all three; the result is kept in the local flags as 0x40000 for on
            // and 0x20000 for off.
            if ((dirtyFlags & 0x750L) != 0) {
                    ObservableBoolean viewModelCheckForMinSum = null;
                    if (viewModel != null) {
                        // read viewModel.checkForMinSum
                        viewModelCheckForMinSum = viewModel.getCheckForMinSum();
                    }
                    updateRegistration(4, viewModelCheckForMinSum);


                    if (viewModelCheckForMinSum != null) {
                        // read viewModel.checkForMinSum.get()
                        viewModelCheckForMinSumGet = viewModelCheckForMinSum.get();
                    }
                if((dirtyFlags & 0x750L) != 0) {
                    if(viewModelCheckForMinSumGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            // balanceText is read as is; a null field or value reaches tvBalance as null text.
            if ((dirtyFlags & 0x620L) != 0) {
                    ObservableField<java.lang.String> viewModelBalanceText = null;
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
            // One showCommentField value sets etComment, mboundView6 and mboundView8 to the same
            // visibility.
            if ((dirtyFlags & 0x680L) != 0) {
                    ObservableBoolean viewModelShowCommentField = null;
                    if (viewModel != null) {
                        // read viewModel.showCommentField
                        viewModelShowCommentField = viewModel.getShowCommentField();
                    }
                    updateRegistration(7, viewModelShowCommentField);

                    boolean viewModelShowCommentFieldGet = false;
                    if (viewModelShowCommentField != null) {
                        // read viewModel.showCommentField.get()
                        viewModelShowCommentFieldGet = viewModelShowCommentField.get();
                    }
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelShowCommentFieldGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read viewModel.showCommentField.get() ? View.VISIBLE : View.GONE
                viewModelShowCommentFieldVisibility = ((viewModelShowCommentFieldGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // the sum limit hint is only needed while the minimum sum check is on
        if ((dirtyFlags & 0x40000L) != 0) {
                // maxSum and minSum are registered in slots 6 and 8 only on this path, so their
                // changes reach onFieldChange only after a pass with the check on.
                ObservableField<java.lang.Integer> viewModelMaxSum = null;
                ObservableField<java.lang.Integer> viewModelMinSum = null;
                if (viewModel != null) {
                    // read viewModel.maxSum
                    viewModelMaxSum = viewModel.getMaxSum();
                    // read viewModel.minSum
                    viewModelMinSum = viewModel.getMinSum();
                }
                updateRegistration(6, viewModelMaxSum);
                updateRegistration(8, viewModelMinSum);

                java.lang.Integer viewModelMaxSumGet = null;
                if (viewModelMaxSum != null) {
                    // read viewModel.maxSum.get()
                    viewModelMaxSumGet = viewModelMaxSum.get();
                }
                // Example: minSum 100 and maxSum 5000 give amountHint as String.format of
                // R.string.sum_limit_range with 100 and then 5000, read through tilAmount's
                // resources; a missing model or field passes null in place of a number.
                java.lang.Integer viewModelMinSumGet = null;
                if (viewModelMinSum != null) {
                    // read viewModel.minSum.get()
                    viewModelMinSumGet = viewModelMinSum.get();
                }


                // read java.lang.String.format(@string/sum_limit_range, viewModel.minSum.get(), viewModel.maxSum.get())
                amountHint = java.lang.String.format(tilAmount.getResources().getString(R.string.sum_limit_range), viewModelMinSumGet, viewModelMaxSumGet);
        }
        // Runs after the range hint so that, with the check off, the plain R.string.amount hint
        // replaces it; the null branch applies only when no hint-related bit is set, and in that
        // case setHint below is skipped as well.
        if ((dirtyFlags & 0x750L) != 0) {
                if (!viewModelCheckForMinSumGet) {
                    // read @string/amount
                    amountHint = tilAmount.getResources().getString(R.string.amount);
                }
        } else {
                amountHint = null;
        }
        // The view writes below are each guarded by the same mask that computed their value, so a
        // pass touches only views whose inputs changed.
        if ((dirtyFlags & 0x602L) != 0) {
            // api target 1

            this.balanceBlock.setVisibility(viewModelShowBalanceBlockVisibility);
            this.balanceErrorBlock.setVisibility(viewModelShowBalanceBlockErrorVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // api target 1

            this.btnContinue.setEnabled(viewModelBtnProgressNotGet);
        }
        // Runs only on 0x400, from the constructor or from invalidateAll, so the click listener
        // and the amount text watcher are installed once rather than on each setViewModel.
        if ((dirtyFlags & 0x400L) != 0) {
            // api target 1

            this.btnContinue.setOnClickListener(mCallback1);
            // Only the inverse listener is passed, so each text change in etAmount calls its
            // onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAmountandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAmount, viewModelPamountGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // api target 1

            this.etComment.setVisibility(viewModelShowCommentFieldVisibility);
            this.mboundView6.setVisibility(viewModelShowCommentFieldVisibility);
            this.mboundView8.setVisibility(viewModelShowCommentFieldVisibility);
        }
        // progress true shows mboundView10 and disables tilAmount; false hides mboundView10 and
        // enables tilAmount.
        if ((dirtyFlags & 0x601L) != 0) {
            // api target 1

            this.mboundView10.setVisibility(viewModelProgressVisibility);
            this.tilAmount.setEnabled(viewModelProgressNotGet);
        }
        // Example: with checkForMinSum false the hint is R.string.amount even while minSum and
        // maxSum hold values.
        if ((dirtyFlags & 0x750L) != 0) {
            // api target 1

            this.tilAmount.setHint(amountHint);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, viewModelBalanceTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        my.beeline.hub.ui.beeline_pay_services.service.ServiceVelviViaViewModel viewModel = mViewModel;



        // sourceId is not checked because mCallback1 is the only callback; without a model the
        // click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onContinueClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
