/*
 * Binds TransportConfirmViewModel's observable state to the confirm screen. A progress flag
 * disables the pay button and shows a FrameLayout, while three observable strings fill the amount,
 * city and merchant-name text views. Each change ORs a bit into mDirtyFlags and requests a rebind:
 * 0x1 progress, 0x2 codeText, 0x4 amountText, 0x8 cityText, 0x10 view model, 0x20 everything.
 * executeBindings later takes and clears those flags under the same lock and updates only the
 * views whose bits are set. A tap on the pay button goes through mCallback1 to
 * _internalCallbackOnClick, which calls onConfirmClick on the current view model.
 */
package my.beeline.hub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import my.beeline.hub.BR;
import my.beeline.hub.R;

public class FragmentTransportConfirmBindingImpl extends FragmentTransportConfirmBinding implements my.beeline.hub.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Puts cityTitle's id at slot 6 of the bindings array that mapBindings fills; the
        // constructor reads slot 6 back as cityTitle.
        sViewsWithIds.put(R.id.cityTitle, 6);
    }

    @NonNull
    public final android.widget.TextView mboundView3;

    @NonNull
    public final android.widget.TextView mboundView4;

    @NonNull
    public final android.widget.FrameLayout mboundView5;

    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener mCallback1;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;

    public FragmentTransportConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentTransportConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots (0 progress, 1 codeText, 2 amountText, 3 cityText).
        // btnPay comes from slot 4, cityTitle from slot 6 and tvMerchantName from slot 1.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.btnPay.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[2];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[3];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvMerchantName.setTag(null);
        // Clears the tags of the mapped views and the root, then lets setRootTag mark the root
        // with this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new my.beeline.hub.generated.callback.OnClickListener(this, 1);
        // 0x20 passes every mask in executeBindings, so the first pass reads all view-model values
        // and installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 32L;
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
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((my.beeline.hub.ui.beeline_pay_services.transport.confirm.TransportConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable my.beeline.hub.ui.beeline_pay_services.transport.confirm.TransportConfirmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of masks 0x31, 0x32, 0x34 and 0x38, so a new view model refreshes
            // all four observables. The click listener (0x20) is not reinstalled, because it reads
            // mViewModel only at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and returning true asks for a
        // rebind. Changes are marked only when fieldId is BR._all; any other fieldId, or a slot
        // outside 0 to 3, is ignored.
        switch (localFieldId) {
            case 0 :
                return markProgressDirty(fieldId);
            case 1 :
                return markCityDirty(fieldId);
            case 2 :
                return markAmountDirty(fieldId);
            case 3 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean markProgressDirty(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean markCityDirty(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean markAmountDirty(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelProgress = null;
        boolean viewModelProgressGet = false;
        boolean viewModelProgressGetNot = false;
        int viewModelProgressVISIBLEViewModelProgressGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelCodeText = null;
        java.lang.String codeTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAmountText = null;
        java.lang.String amountTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCityText = null;
        java.lang.String cityTextGet = null;
        my.beeline.hub.ui.beeline_pay_services.transport.confirm.TransportConfirmViewModel viewModel = mViewModel;

        // Example: a progress change sets only 0x1, so only the 0x31 branch runs; the text
        // branches are skipped and their views keep their current text.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Re-points slot 0 at the current ObservableBoolean, or at null if there is no
                    // view model, so later changes to that object reach onFieldChange.
                    updateRegistration(0, viewModelProgress);


                    // With no view model or no field, progress reads as false: the pay button is
                    // enabled and the FrameLayout is GONE.
                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet = viewModelProgress.get();
                    }
                if ((dirtyFlags & 0x31L) != 0) {
                    if(viewModelProgressGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read !viewModel.progress.get()
                    viewModelProgressGetNot = !viewModelProgressGet;
                    // read viewModel.progress.get() ? View.VISIBLE : View.GONE
                    viewModelProgressVISIBLEViewModelProgressGONE = ((viewModelProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeText
                        viewModelCodeText = viewModel.getCodeText();
                    }
                    // Slot 1 follows codeText; onFieldChange marks its changes through
                    // markCityDirty as bit 0x2, and the value ends up in tvMerchantName.
                    updateRegistration(1, viewModelCodeText);


                    if (viewModelCodeText != null) {
                        // read viewModel.codeText.get()
                        codeTextGet = viewModelCodeText.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amountText
                        viewModelAmountText = viewModel.getAmountText();
                    }
                    updateRegistration(2, viewModelAmountText);


                    if (viewModelAmountText != null) {
                        // read viewModel.amountText.get()
                        amountTextGet = viewModelAmountText.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cityText
                        viewModelCityText = viewModel.getCityText();
                    }
                    // Slot 3 follows cityText (bit 0x8), and the value goes to mboundView4.
                    updateRegistration(3, viewModelCityText);


                    if (viewModelCityText != null) {
                        // read viewModel.cityText.get()
                        cityTextGet = viewModelCityText.get();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // While progress is true the button is disabled and mboundView5 is visible; when it is
            // false the reverse holds.
            this.btnPay.setEnabled(viewModelProgressGetNot);
            this.mboundView5.setVisibility(viewModelProgressVISIBLEViewModelProgressGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on full invalidation; mCallback1 is final, so the same listener object is
            // set each time.
            this.btnPay.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A null string, from a missing view model or field, is passed to setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, amountTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, cityTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMerchantName, codeTextGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        my.beeline.hub.ui.beeline_pay_services.transport.confirm.TransportConfirmViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.onConfirmClick();
        }
    }
}
