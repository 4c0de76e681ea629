/*
 * Keeps the fragment_sim2atm views in step with a Sim2AtmViewModel and sends user input back to
 * it. Each observable on the model owns one bit in mDirtyFlags, and the model itself and a full
 * refresh own two more. A change notice sets its bit, and the library then calls executeBindings.
 * That method takes a snapshot of the flags, re-reads and re-registers only the observables whose
 * masks match, and then pushes visibility, enabled state, text and the amount hint into the views.
 * In the other direction, text typed into etAmount is written into pamount, and the two click
 * callbacks call loadBalance and onContinueClick.
 */
package my.beeline.hub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.hub.BR;
import my.beeline.hub.R;
import my.beeline.hub.generated.callback.OnClickListener;
import my.beeline.hub.ui.beeline_pay_services.sim2atm.Sim2AtmViewModel;

public class FragmentSim2atmBindingImpl extends FragmentSim2atmBinding implements OnClickListener.Listener {

    /**
     * Views that have an id but no binding expressions get slots 11 to 14, after the bound slots 0
     * to 10, so mapBindings still stores them in the bindings array for the constructor to pick
     * up.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_main, 11);
        sViewsWithIds.put(R.id.ll_dynamic_list, 12);
        sViewsWithIds.put(R.id.til_commission, 13);
        sViewsWithIds.put(R.id.btn_howitworks, 14);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final TextView mboundView7;
    // listeners
    @Nullable
    public final OnClickListener mCallback6;
    @Nullable
    public final OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    public final InverseBindingListener etamountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pamount.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etAmount);
            Sim2AtmViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPamount = viewModel.getPamount();
                if (viewModelPamount != null) {
                    viewModelPamount.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x100 mark the nine observables in the order of onFieldChange, 0x200 marks a new
     * view model and 0x400 a full refresh. Higher bits are only set on the local copy inside
     * executeBindings. The initial -1 has every bit set until the constructor's invalidateAll
     * narrows it to 0x400.
     */
    public long mDirtyFlags = -1L;

    /**
     * 15 is the total number of view slots, bound and id-only, that mapBindings fills from the
     * inflated tree.
     */
    public FragmentSim2atmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    /**
     * The 9 passed to super is the number of observable slots, one per localFieldId from 0 to 8 in
     * onFieldChange.
     */
    private FragmentSim2atmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9

            , (RelativeLayout) bindings[1]

            , (RelativeLayout) bindings[3]

            , (AppCompatButton) bindings[4]

            , (MaterialButton) bindings[9]

            , (Button) bindings[14]

            , (TextInputEditText) bindings[6]

            , (EditText) bindings[8]

            , (LinearLayout) bindings[12]

            , (ScrollView) bindings[11]

            , (TextInputLayout) bindings[5]

            , (TextView) bindings[13]

            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate each bound view, which leaves the views'
        // tags free for other code.
        this.balanceBlock.setTag(null);
        this.balanceErrorBlock.setTag(null);
        this.btnBalance.setTag(null);
        this.btnContinue.setTag(null);
        this.etAmount.setTag(null);
        this.etComment.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView0 = (FrameLayout) bindings[10];
        this.mboundView0.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tilAmount.setTag(null);
        this.tvBalance.setTag(null);
        // Marks the root view with this binding so a later bind or getBinding call on it returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x400 is set, but every mask tested in executeBindings includes 0x400, so a
                // full refresh re-reads every observable and re-applies every view.
                mDirtyFlags = 1024L;
        }
        // Schedules executeBindings rather than running it at once, so several invalidations
        // before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including only a view-model change, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false so the caller can tell the
        // variable does not belong to this layout. A model of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((Sim2AtmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Sim2AtmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is part of every observable's mask, so setting a new model re-reads all of its
            // observables, and updateRegistration moves the listeners from the old model's fields
            // to the new one's.
            mDirtyFlags |= 0x200L;
        }
        // Lets anyone observing this binding's viewModel property learn of the swap before the
        // views are refreshed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; returning true
        // makes the library schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onProgressChanged(fieldId);
            case 1 :
                return onShowBalanceBlockChanged(fieldId);
            case 2 :
                return onPamountChanged(fieldId);
            case 3 :
                return onBtnProgressChanged(fieldId);
            case 4 :
                return onCheckForMinSumChanged(fieldId);
            case 5 :
                return onBalanceTextChanged(fieldId);
            case 6 :
                return onMaxSumChanged(fieldId);
            case 7 :
                return onShowCommentFieldChanged(fieldId);
            case 8 :
                return onMinSumChanged(fieldId);
        }
        return false;
    }
    /**
     * Observable fields report value changes with BR._all, so only that id sets the bit; any other
     * property id on the same object is ignored and no rebind follows. The eight handlers below
     * follow the same pattern, each with its own bit.
     */
    public final boolean onProgressChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowBalanceBlockChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPamountChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBtnProgressChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCheckForMinSumChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBalanceTextChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMaxSumChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowCommentFieldChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onMinSumChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets a fresh bit and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so a setViewModel call during this pass cannot mix values from
        // two models.
        Sim2AtmViewModel viewModel = mViewModel;
        boolean viewModelProgressGet1 = false;
        int viewModelProgressGetViewVISIBLEViewGONE = 0;
        int viewModelShowBalanceBlockGetViewGONEViewVISIBLE = 0;
        int viewModelShowBalanceBlockGetViewVISIBLEViewGONE = 0;
        String viewModelPamountGet = null;
        boolean viewModelBtnProgressGet1 = false;
        boolean viewModelCheckForMinSumGet = false;
        String viewModelBalanceTextGet = null;
        int viewModelShowCommentFieldViewVISIBLEViewGONE = 0;
        String tilAmountHint = null;

        // 0x7ff is the union of all stored bits, so any pending change enters this block.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Runs when progress changed, a new model was set or a full refresh is pending.
            if ((dirtyFlags & 0x601L) != 0) {
                    ObservableBoolean viewModelProgress = null;
                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Moves slot 0's listener onto the current progress observable; passing null
                    // drops the listener, for example when there is no model.
                    updateRegistration(0, viewModelProgress);

                    boolean viewModelProgressGet = false;
                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet = viewModelProgress.get();
                    }
                    if(viewModelProgressGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                // read !viewModel.progress.get()
                viewModelProgressGet1 = !viewModelProgressGet;
                // read viewModel.progress.get() ? View.VISIBLE : View.GONE
                viewModelProgressGetViewVISIBLEViewGONE = ((viewModelProgressGet) ? (View.VISIBLE) : (View.GONE));
            }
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
                    // A missing model or observable counts as false here, which hides balanceBlock
                    // and shows balanceErrorBlock.
                    if(viewModelShowBalanceBlockGet) {
                            dirtyFlags |= 0x11000L;
                    }
                    else {
                            dirtyFlags |= 0x8800L;
                    }

                // read (viewModel.showBalanceBlock.get()) ? (View.GONE) : (View.VISIBLE)
                viewModelShowBalanceBlockGetViewGONEViewVISIBLE = ((viewModelShowBalanceBlockGet) ? (View.GONE) : (View.VISIBLE));
                // read (viewModel.showBalanceBlock.get()) ? (View.VISIBLE) : (View.GONE)
                viewModelShowBalanceBlockGetViewVISIBLEViewGONE = ((viewModelShowBalanceBlockGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    ObservableField<String> viewModelPamount = null;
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
            if ((dirtyFlags & 0x608L) != 0) {
                    ObservableBoolean viewModelBtnProgress = null;
                    if (viewModel != null) {
                        // read viewModel.btnProgress
                        viewModelBtnProgress = viewModel.getBtnProgress();
                    }
                    updateRegistration(3, viewModelBtnProgress);

                    // read !viewModel.btnProgress.get()
                    viewModelBtnProgressGet1 = !(viewModelBtnProgress != null ? viewModelBtnProgress.get() : false);
            }
            // This mask also includes the maxSum and minSum bits, so changing either limit
            // re-reads checkForMinSum and, when it is true, sets 0x40000 again to rebuild the
            // range hint.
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
                    // Only 0x40000 is read later, where it selects the range hint over the plain
                    // amount hint.
                    if(viewModelCheckForMinSumGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    ObservableField<String> viewModelBalanceText = null;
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
                    if(viewModelShowCommentFieldGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }

                    // read (viewModel.showCommentField.get()) ? (View.VISIBLE) : (View.GONE)
                    viewModelShowCommentFieldViewVISIBLEViewGONE = ((viewModelShowCommentFieldGet) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // with the minimum sum check on, the hint shows the allowed range
        if ((dirtyFlags & 0x40000L) != 0) {
                ObservableField<Integer> viewModelMaxSum = null;
                ObservableField<Integer> viewModelMinSum = null;
                if (viewModel != null) {
                    // read viewModel.maxSum and viewModel.minSum
                    viewModelMaxSum = viewModel.getMaxSum();
                    viewModelMinSum = viewModel.getMinSum();
                }
                // The limits are registered only on passes where checkForMinSum is true.
                updateRegistration(6, viewModelMaxSum);
                updateRegistration(8, viewModelMinSum);

                // A missing limit field is passed to String.format as null.
                Integer viewModelMaxSumGet = viewModelMaxSum != null ? viewModelMaxSum.get() : null;
                Integer viewModelMinSumGet = viewModelMinSum != null ? viewModelMinSum.get() : null;
                tilAmountHint = String.format(tilAmount.getResources().getString(R.string.sum_limit_range), viewModelMinSumGet, viewModelMaxSumGet);
        }
        // Example: turning checkForMinSum on sets 0x10, which matches 0x750; the pass reads true,
        // sets 0x40000 and formats the range from minSum and maxSum. Turning it off sets 0x20000
        // instead, so the hint becomes R.string.amount.
        if ((dirtyFlags & 0x750L) != 0) {
                if (!viewModelCheckForMinSumGet) {
                        tilAmountHint = tilAmount.getResources().getString(R.string.amount);
                }
        }
        else {
                tilAmountHint = null;
        }

        // Each view is updated only when its own mask matches the snapshot, so one observable
        // changing touches only the views that depend on it.
        if ((dirtyFlags & 0x608L) != 0) {
            this.btnContinue.setEnabled(viewModelBtnProgressGet1);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.etAmount, viewModelPamountGet);
        }
        // 0x400 is set only by invalidateAll, so the click listeners and the text watcher are
        // attached once, on the first pass, and not again when values change.
        if ((dirtyFlags & 0x400L) != 0) {
            this.btnBalance.setOnClickListener(mCallback6);
            this.btnContinue.setOnClickListener(mCallback7);
            // The three null arguments mean no before-change, on-change or after-change hooks;
            // only the inverse listener runs on each edit.
            TextViewBindingAdapter.setTextWatcher(this.etAmount, null, null, null, etamountandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.etComment.setVisibility(viewModelShowCommentFieldViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelShowCommentFieldViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.mboundView0.setVisibility(viewModelProgressGetViewVISIBLEViewGONE);
            // viewModelProgressGet1 holds the negated progress value, so the field is enabled only
            // while no load is shown.
            this.tilAmount.setEnabled(viewModelProgressGet1);
        }
        if ((dirtyFlags & 0x750L) != 0) {
            // Set under the same mask that computed tilAmountHint, so the hint is always the one
            // chosen in this pass.
            this.tilAmount.setHint(tilAmountHint);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.tvBalance, viewModelBalanceTextGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.balanceBlock.setVisibility(viewModelShowBalanceBlockGetViewVISIBLEViewGONE);
            // The two blocks always take opposite visibility, so exactly one of them shows at a
            // time.
            this.balanceErrorBlock.setVisibility(viewModelShowBalanceBlockGetViewGONEViewVISIBLE);
        }
    }

    // callback 1 loads the balance, callback 2 continues
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given when mCallback6 (1) and mCallback7 (2) were created; with no
        // model set, a click does nothing.
        switch (sourceId) {
            case 1: {
                Sim2AtmViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.loadBalance();
                }
                break;
            }
            case 2: {
                Sim2AtmViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onContinueClick();
                }
                break;
            }
        }
    }
}
