/*
 * Keeps the sim-to-card amount screen in step with Sim2CardViewModel in both directions. The
 * model's five observables (progress, balanceText, showBalanceBlock, pamount and btnProgress) are
 * subscribed in slots 0-4. A change in any of them reaches onFieldChange, which ORs that slot's
 * bit into mDirtyFlags and has a rebind scheduled. executeBindings later takes and clears the
 * flags under the lock, rereads only the observables whose masks match, and pushes visibility,
 * enabled state, text and listeners to the views. Text typed into etAmount flows back into
 * pamount, and the two buttons reach loadBalance and onContinueClick through
 * _internalCallbackOnClick.
 */
package my.beeline.hub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import my.beeline.hub.BR;

public class FragmentSim2cardBindingImpl extends FragmentSim2cardBinding implements my.beeline.hub.generated.callback.OnClickListener.Listener {

    /**
     * Views that have an id but no binding expression. Their numbers are their slots in the
     * bindings array, after the tagged views 0-8 (title_label 11, hint_text 12).
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are indexes into the array that mapBindings returns; the
        // constructor casts from those same indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(my.beeline.hub.R.id.sv_main, 9);
        sViewsWithIds.put(my.beeline.hub.R.id.til_commission, 10);
        sViewsWithIds.put(my.beeline.hub.R.id.title_label, 11);
        sViewsWithIds.put(my.beeline.hub.R.id.hint_text, 12);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * These are the click relays for btnContinue (source id 2) and btnBalance (source id 1); both
     * forward to _internalCallbackOnClick on this binding.
     */
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener mCallback4;
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    public final androidx.databinding.InverseBindingListener etAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after etAmount's text changes, once executeBindings has installed the watcher on a
        // pass with bit 0x40. Setting pamount makes it notify, which sets bit 0x8 and schedules
        // setText on etAmount again. The loop settles because TextViewBindingAdapter.setText
        // leaves the view alone when the text has not changed.
        @Override
        public void onChange() {
            // Inverse of viewModel.pamount.get(): writes the edited text back into viewModel.pamount
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAmount);
            // viewModel
            my.beeline.hub.ui.beeline_pay_services.sim2card.Sim2CardViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);

            // With no model, or a model whose pamount is null, the typed text is dropped and
            // nothing is written back.
            if (viewModelJavaLangObjectNull) {
                // viewModel.pamount
                androidx.databinding.ObservableField<java.lang.String> viewModelPamount = viewModel.getPamount();
                // viewModel.pamount != null
                boolean viewModelPamountObservableFieldNull = false;
                viewModelPamountObservableFieldNull = (viewModelPamount) != (null);
                if (viewModelPamountObservableFieldNull) {
                    viewModelPamount.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * 13 is the total number of mapped views: tags 0-8 plus the four ids at 9-12.
     */
    public FragmentSim2cardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array from view tags and
        // sViewsWithIds; the array is then handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentSim2cardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching the updateRegistration ids 0-4 in
        // executeBindings. This class's field initializers, including mDirtyFlags and the inverse
        // listener, run only after this super call returns.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.ScrollView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Removes the binding tags that mapBindings used to locate these views, so getTag on them
        // returns null afterwards.
        this.balanceBlock.setTag(null);
        this.balanceErrorBlock.setTag(null);
        this.btnBalance.setTag(null);
        this.btnContinue.setTag(null);
        this.etAmount.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[8];
        this.mboundView0.setTag(null);
        this.tilAmount.setTag(null);
        this.tvBalance.setTag(null);
        // Stores this binding on the root view, which is how a later lookup on the same view finds
        // it.
        setRootTag(root);
        // listeners
        mCallback4 = new my.beeline.hub.generated.callback.OnClickListener(this, 2);
        mCallback3 = new my.beeline.hub.generated.callback.OnClickListener(this, 1);
        // Must come last. It sets flag 0x40 and schedules the first executeBindings, which
        // attaches the listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 alone is enough because every mask tested in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70) contains it, so the next pass
                // recomputes every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass runs, and again after any observable or model
            // change sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves the state untouched and returns
        // false. The cast throws ClassCastException if the object is not a Sim2CardViewModel.
        if (BR.viewModel == variableId) {
            setViewModel((my.beeline.hub.ui.beeline_pay_services.sim2card.Sim2CardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable my.beeline.hub.ui.beeline_pay_services.sim2card.Sim2CardViewModel ViewModel) {
        // Bit 0x20 is in every executeBindings mask, so the next pass rereads all five observables
        // from the new model and moves their subscriptions to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 progress, 1 balanceText, 2
        // showBalanceBlock, 3 pamount, 4 btnProgress. A true result makes the caller schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onProgressChange(fieldId);
            case 1 :
                return onBalanceTextChange(fieldId);
            case 2 :
                return onShowBalanceBlockChange(fieldId);
            case 3 :
                return onPamountChange(fieldId);
            case 4 :
                // viewModel.btnProgress
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onProgressChange(int fieldId) {
        // Only whole-object notifications (BR._all) count, which is what ObservableBoolean and
        // ObservableField send from set. Any other field id returns false and causes no rebind;
        // the three handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBalanceTextChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowBalanceBlockChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPamountChange(int fieldId) {
        // Bit 0x8 is also how text typed into etAmount returns to the view, after the inverse
        // listener has set pamount.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and zeroed in one locked step. A change that arrives during this pass
        // therefore sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at a default value. With a null model or a null observable, the views
        // get values derived from false: overlay GONE, amount field enabled, balance block GONE,
        // error block VISIBLE, continue button enabled, and null texts.
        int viewModelProgressViewVISIBLEViewGONE = 0;
        int viewModelShowBalanceBlockViewGONEViewVISIBLE = 0;
        java.lang.String viewModelPamountGet = null;
        java.lang.String viewModelBalanceTextGet = null;
        my.beeline.hub.ui.beeline_pay_services.sim2card.Sim2CardViewModel viewModel = mViewModel;
        boolean viewModelShowBalanceBlockGet = false;
        androidx.databinding.ObservableBoolean viewModelShowBalanceBlock = null;
        int viewModelShowBalanceBlockViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelBalanceText = null;
        androidx.databinding.ObservableBoolean viewModelProgress = null;
        boolean viewModelProgressGet = false;
        boolean viewModelBtnProgressGet = false;
        boolean viewModelBtnProgressNot = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPamount = null;
        androidx.databinding.ObservableBoolean viewModelBtnProgress = null;
        boolean viewModelProgressNot = false;

        // 0x7f covers bits 0-6, which are the observable, model and invalidate bits.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: if only progress notifies, dirtyFlags is 0x1. 0x1 & 0x61 is nonzero, so
            // this block runs, while 0x1 masked with 0x62, 0x64, 0x68 and 0x70 is zero, so the
            // other observables are neither reread nor resubscribed.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Subscribes slot 0 to the current progress object and replaces any earlier
                    // subscription. Passing null just drops the old one, so after a model swap the
                    // old model's updates are no longer heard.
                    updateRegistration(0, viewModelProgress);

                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet = viewModelProgress.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelProgressGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read !viewModel.progress.get()
                    viewModelProgressNot = !viewModelProgressGet;
                    // read viewModel.progress.get() ? View.VISIBLE : View.GONE
                    viewModelProgressViewVISIBLEViewGONE = viewModelProgressGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.balanceText
                        viewModelBalanceText = viewModel.getBalanceText();
                    }
                    updateRegistration(1, viewModelBalanceText);

                    if (viewModelBalanceText != null) {
                        // read viewModel.balanceText.get()
                        viewModelBalanceTextGet = viewModelBalanceText.get();
                    }
            }
            // showBalanceBlock drives two opposite visibilities. True gives balanceBlock VISIBLE
            // and balanceErrorBlock GONE, false gives the reverse, so exactly one of the two
            // blocks is shown.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBalanceBlock
                        viewModelShowBalanceBlock = viewModel.getShowBalanceBlock();
                    }
                    updateRegistration(2, viewModelShowBalanceBlock);

                    if (viewModelShowBalanceBlock != null) {
                        // read viewModel.showBalanceBlock.get()
                        viewModelShowBalanceBlockGet = viewModelShowBalanceBlock.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelShowBalanceBlockGet) {
                            dirtyFlags |= 0x500L;
                    }
                    else {
                            dirtyFlags |= 0x280L;
                    }
                }


                    // read viewModel.showBalanceBlock.get() ? View.GONE : View.VISIBLE
                    viewModelShowBalanceBlockViewGONEViewVISIBLE = ((viewModelShowBalanceBlockGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.showBalanceBlock.get() ? View.VISIBLE : View.GONE
                    viewModelShowBalanceBlockViewVISIBLEViewGONE = ((viewModelShowBalanceBlockGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pamount
                        viewModelPamount = viewModel.getPamount();
                    }
                    updateRegistration(3, viewModelPamount);

                    if (viewModelPamount != null) {
                        // read viewModel.pamount.get()
                        viewModelPamountGet = viewModelPamount.get();
                    }
            }
            // btnProgress true disables btnContinue through the negated value. progress, by
            // contrast, controls the overlay and tilAmount, not this button.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnProgress
                        viewModelBtnProgress = viewModel.getBtnProgress();
                    }
                    updateRegistration(4, viewModelBtnProgress);

                    if (viewModelBtnProgress != null) {
                        // read viewModel.btnProgress.get()
                        viewModelBtnProgressGet = viewModelBtnProgress.get();
                    }

                    // read !viewModel.btnProgress.get()
                    viewModelBtnProgressNot = !viewModelBtnProgressGet;
            }
        }

        if ((dirtyFlags & 0x64L) != 0) {

            this.balanceBlock.setVisibility(viewModelShowBalanceBlockViewVISIBLEViewGONE);
            this.balanceErrorBlock.setVisibility(viewModelShowBalanceBlockViewGONEViewVISIBLE);
        }
        // Listeners are attached only when bit 0x40 is set, which first happens through the
        // constructor's invalidateAll. The click relays read mViewModel at click time, so changing
        // the model later needs no rewiring.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnBalance.setOnClickListener(mCallback3);
            this.btnContinue.setOnClickListener(mCallback4);
            // Only the after-change InverseBindingListener is supplied; the three null callbacks
            // mean no other watcher is called.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAmountandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.btnContinue.setEnabled(viewModelBtnProgressNot);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAmount, viewModelPamountGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // mboundView0 is the FrameLayout at bindings index 8, shown only while progress is
            // true. tilAmount is disabled for exactly the same period, so the amount cannot be
            // edited then.
            this.mboundView0.setVisibility(viewModelProgressViewVISIBLEViewGONE);
            this.tilAmount.setEnabled(viewModelProgressNot);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, viewModelBalanceTextGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 2 comes from mCallback4 on btnContinue and 1 from mCallback3 on btnBalance. A
        // click made while no model is set does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel
                my.beeline.hub.ui.beeline_pay_services.sim2card.Sim2CardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onContinueClick();
                }
                break;
            }
            case 1: {
                // viewModel
                my.beeline.hub.ui.beeline_pay_services.sim2card.Sim2CardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.loadBalance();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.balanceText
        flag 2 (0x4L): viewModel.showBalanceBlock
        flag 3 (0x8L): viewModel.pamount
        flag 4 (0x10L): viewModel.btnProgress
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flags 7-10 (0x80L-0x400L): viewModel.showBalanceBlock branches
        flags 11-12 (0x800L-0x1000L): viewModel.progress branches
    flag mapping end*/
}
