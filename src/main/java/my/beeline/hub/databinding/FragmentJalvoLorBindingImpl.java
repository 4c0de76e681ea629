/*
 * Keeps the pay layout in step with the view model through one dirty-bit word, mDirtyFlags. Each
 * observable field reports a change through onFieldChange, which sets the bit matching its local
 * id. executeBindings takes a snapshot of the bits and clears them, re-reads only the observables
 * whose mask matches, and then writes visibility, enabled state and text to the views. Setting the
 * view model sets bit 0x40, which re-reads every observable. invalidateAll sets bit 0x80, which
 * also attaches the click listeners. Every read and write of mDirtyFlags happens inside
 * synchronized(this).
 */
package my.beeline.hub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import my.beeline.hub.BR;

/**
 * Binds the transport pay layout to JalvoLorViewModel; six observable fields (local ids 0 to
 * 5) drive visibility and enabled state, and three click callbacks forward to the view model.
 */
public class FragmentJalvoLorBindingImpl extends FragmentJalvoLorBinding implements my.beeline.hub.generated.callback.OnClickListener.Listener {

    /**
     * Maps layout ids of views that carry no binding expression to their slots, 15 to 20, so that
     * mapBindings can place them in the bindings array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(my.beeline.hub.R.id.sv_main, 15);
        sViewsWithIds.put(my.beeline.hub.R.id.tv_transport_hint, 16);
        sViewsWithIds.put(my.beeline.hub.R.id.btn_only_qr, 17);
        sViewsWithIds.put(my.beeline.hub.R.id.tv_other_payments, 18);
        sViewsWithIds.put(my.beeline.hub.R.id.recycler_view, 19);
        sViewsWithIds.put(my.beeline.hub.R.id.services_error_block, 20);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView14;
    @NonNull
    public final my.beeline.hub.ui.base.BeelineProgressBar mboundView8;
    // listeners
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener mCallback5;
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener mCallback3;
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener mCallback4;

    public FragmentJalvoLorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 21 must cover the highest slot used, which is 20 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private FragmentJalvoLorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching local ids 0 to 5 passed to
        // updateRegistration. The cast arguments must follow the parameter order of the superclass
        // constructor.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.Button) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            );
        // Clears each located view's tag so the tag no longer holds a value once the views are
        // mapped.
        this.balanceBlock.setTag(null);
        this.balanceErrorBlock.setTag(null);
        this.btnBalance.setTag(null);
        this.btnGetServices.setTag(null);
        this.btnHowPay.setTag(null);
        this.btnPay.setTag(null);
        this.btnScanQr.setTag(null);
        this.etCode.setTag(null);
        this.flChooseQr.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView8 = (my.beeline.hub.ui.base.BeelineProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerViewV2.setTag(null);
        this.servicesBlock.setTag(null);
        this.tvBalance.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new my.beeline.hub.generated.callback.OnClickListener(this, 1);
        mCallback3 = new my.beeline.hub.generated.callback.OnClickListener(this, 3);
        mCallback4 = new my.beeline.hub.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x80 sits in every read mask (0xc1, 0xc2, 0xc4, 0xc8,
                // 0xd0, 0xe0), so one pass re-reads all six observables and reattaches the
                // listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even a single field bit such as 0x4 left by a
            // btnEnabled change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((my.beeline.hub.ui.beeline_pay_services.transport.pay.JalvoLorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable my.beeline.hub.ui.beeline_pay_services.transport.pay.JalvoLorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every read mask, so a new view model causes all six observables to be
            // re-read and re-registered on its fields. It is not in 0x80, so the click listeners
            // are left as they are; they read mViewModel at click time anyway.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true means a rebind is
        // needed. Only BR._all, the whole-value notification, marks a bit; any other fieldId
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgress(fieldId);
            case 1 :
                return onChangeBalanceText(fieldId);
            case 2 :
                return onChangeBtnEnabled(fieldId);
            case 3 :
                return onChangeServicesProgress(fieldId);
            case 4 :
                return onChangeTransportVariantA(fieldId);
            case 5 :
                // vm.showBalanceBlock
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Bit 0x1 is tested by mask 0xc1 in executeBindings, which drives the progress-dependent
     * views.
     */
    public final boolean onChangeProgress(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds mask 0xc2, which rewrites tvBalance.
     */
    public final boolean onChangeBalanceText(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds mask 0xc4, which sets btnPay's enabled state.
     */
    public final boolean onChangeBtnEnabled(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0xc8, which sets mboundView8's visibility.
     */
    public final boolean onChangeServicesProgress(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mask 0xd0, which switches the five views tied to transportVariantA.
     */
    public final boolean onChangeTransportVariantA(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot and clear happen in one locked step, so a change that arrives while views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean progress = null;
        int viewModelProgressViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> vmBalanceText = null;
        androidx.databinding.ObservableBoolean vmBtnEnabled = null;
        boolean viewModelBtnEnabled = false;
        androidx.databinding.ObservableBoolean servicesProgress = null;
        boolean viewModelServicesProgress = false;
        androidx.databinding.ObservableBoolean transportVariantA = null;
        boolean viewModelTransportVariantA = false;
        int vmShowBalanceBlockViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmShowBalanceBlock = null;
        boolean vmShowBalanceBlockGet = false;
        java.lang.String vmBalanceTextGet = null;
        boolean viewModelProgressBooleanFalse = false;
        int viewModelServicesProgressViewVISIBLEViewGONE = 0;
        int viewModelTransportVariantAViewVISIBLEViewGONE = 0;
        boolean viewModelProgress1 = false;
        my.beeline.hub.ui.beeline_pay_services.transport.pay.JalvoLorViewModel viewModel = mViewModel;
        int vmShowBalanceBlockViewGONEViewVISIBLE = 0;
        int viewModelTransportVariantAViewGONEViewVISIBLE = 0;

        // Bits 0 to 7 are the only ones set from outside. The higher bits OR-ed in below only
        // record which branch of a conditional was taken during this pass.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 is the progress bit plus the view-model and invalidate bits. For example,
            // if only balanceText changed, dirtyFlags is 0x2, and 0x2 & 0xc1 is 0, so progress is
            // neither re-read nor written.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read vm.progress
                    progress = viewModel.getProgress();
                }
                // Moves the slot-0 listener onto the current observable, so after a view-model
                // swap the old instance's progress no longer triggers rebinds.
                updateRegistration(0, progress);


                // If the view model or its field is null, the value stays false: btnHowPay,
                // btnScanQr and etCode are enabled and mboundView14 is GONE.
                if (progress != null) {
                    // read vm.progress.get()
                    viewModelProgress1 = progress.get();
                }
                // This repeats the enclosing mask test; the 0x80000 and 0x40000 bits it sets only
                // record the branch taken.
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelProgress1) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                // read !vm.progress.get()
                viewModelProgressBooleanFalse = !viewModelProgress1;
                // read vm.progress.get() ? View.VISIBLE : View.GONE
                viewModelProgressViewVISIBLEViewGONE = viewModelProgress1 ? android.view.View.VISIBLE : android.view.View.GONE;
            }


            // A null view model or field leaves vmBalanceTextGet null, and that null is passed on
            // to setText for tvBalance.
            if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read vm.balanceText
                            vmBalanceText = viewModel.getBalanceText();
                        }
                        updateRegistration(1, vmBalanceText);


                        if (vmBalanceText != null) {
                            // read vm.balanceText.get()
                            vmBalanceTextGet = vmBalanceText.get();
                        }
            }


            // The default is false, so btnPay is disabled until a view model with a true
            // btnEnabled is bound.
            if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read vm.btnEnabled
                            vmBtnEnabled = viewModel.getBtnEnabled();
                        }
                        updateRegistration(2, vmBtnEnabled);


                        if (vmBtnEnabled != null) {
                            // read vm.btnEnabled.get()
                            viewModelBtnEnabled = vmBtnEnabled.get();
                        }
            }


            // servicesProgress controls only mboundView8, shown while the value is true.
            if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read vm.servicesProgress
                            servicesProgress = viewModel.getServicesProgress();
                        }
                        updateRegistration(3, servicesProgress);


                        if (servicesProgress != null) {
                            // read vm.servicesProgress.get()
                            viewModelServicesProgress = servicesProgress.get();
                        }
            if((dirtyFlags & 0xc8L) != 0) {
                if(viewModelServicesProgress) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                        // read vm.servicesProgress.get() ? View.VISIBLE : View.GONE
                        viewModelServicesProgressViewVISIBLEViewGONE = viewModelServicesProgress ? android.view.View.VISIBLE : android.view.View.GONE;
            }


            // When true, flChooseQr and servicesBlock are shown and btnHowPay, btnScanQr and
            // recyclerViewV2 are hidden; when false, the reverse.
            if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read vm.transportVariantA
                            transportVariantA = viewModel.isTransportVariantA();
                        }
                        updateRegistration(4, transportVariantA);


                        if (transportVariantA != null) {
                            // read vm.transportVariantA.get()
                            viewModelTransportVariantA = transportVariantA.get();
                        }
            if((dirtyFlags & 0xd0L) != 0) {
                if(viewModelTransportVariantA) {
                        dirtyFlags |= 0x2800L;
                }
                else {
                        dirtyFlags |= 0x1400L;
                }
            }


                        // read vm.transportVariantA.get() ? View.GONE : View.VISIBLE
                        viewModelTransportVariantAViewGONEViewVISIBLE = viewModelTransportVariantA ? android.view.View.GONE : android.view.View.VISIBLE;
                        // read vm.transportVariantA.get() ? View.VISIBLE : View.GONE
                        viewModelTransportVariantAViewVISIBLEViewGONE = viewModelTransportVariantA ? android.view.View.VISIBLE : android.view.View.GONE;
            }


            // The two values computed here are always opposite, so exactly one of balanceBlock and
            // balanceErrorBlock is visible. With no view model, the value is false and the error
            // block shows.
            if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read vm.showBalanceBlock
                            vmShowBalanceBlock = viewModel.getShowBalanceBlock();
                        }
                        updateRegistration(5, vmShowBalanceBlock);


                        if (vmShowBalanceBlock != null) {
                            // read vm.showBalanceBlock.get()
                            vmShowBalanceBlockGet = vmShowBalanceBlock.get();
                        }
            if((dirtyFlags & 0xe0L) != 0) {
                if(vmShowBalanceBlockGet) {
                        dirtyFlags |= 0x20200L;
                }
                else {
                        dirtyFlags |= 0x10100L;
                }
            }


                        // read vm.showBalanceBlock.get() ? View.GONE : View.VISIBLE
                        vmShowBalanceBlockViewGONEViewVISIBLE = vmShowBalanceBlockGet ? android.view.View.GONE : android.view.View.VISIBLE;
                        // read vm.showBalanceBlock.get() ? View.VISIBLE : View.GONE
                        vmShowBalanceBlockViewVISIBLEViewGONE = vmShowBalanceBlockGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Every view write comes after all reads and is guarded by the same mask as its read, so
        // views whose source did not change are left untouched.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.balanceBlock.setVisibility(vmShowBalanceBlockViewVISIBLEViewGONE);
            this.balanceErrorBlock.setVisibility(vmShowBalanceBlockViewGONEViewVISIBLE);
        }
        // Only bit 0x80 reaches this block, meaning invalidateAll or the first pass; a view-model
        // change alone does not reattach the listeners.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnBalance.setOnClickListener(mCallback5);
            this.btnGetServices.setOnClickListener(mCallback4);
            this.btnPay.setOnClickListener(mCallback3);
        }
        // While progress is true, btnHowPay, btnScanQr and etCode are disabled and mboundView14 is
        // made visible.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.btnHowPay.setEnabled(viewModelProgressBooleanFalse);
            this.btnScanQr.setEnabled(viewModelProgressBooleanFalse);
            this.etCode.setEnabled(viewModelProgressBooleanFalse);
            this.mboundView14.setVisibility(viewModelProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // btnHowPay and btnScanQr get their visibility here and their enabled state in the
            // progress block above; the two properties are set independently.
            this.btnHowPay.setVisibility(viewModelTransportVariantAViewGONEViewVISIBLE);
            this.btnScanQr.setVisibility(viewModelTransportVariantAViewGONEViewVISIBLE);
            this.flChooseQr.setVisibility(viewModelTransportVariantAViewVISIBLEViewGONE);
            this.recyclerViewV2.setVisibility(viewModelTransportVariantAViewGONEViewVISIBLE);
            this.servicesBlock.setVisibility(viewModelTransportVariantAViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.btnPay.setEnabled(viewModelBtnEnabled);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView8.setVisibility(viewModelServicesProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, vmBalanceTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor. mViewModel is
        // read at click time, so clicks made before a view model is set do nothing.
        switch(sourceId) {
            // Source id 1 comes from mCallback5 on btnBalance.
            case 1: {
                // vm.loadBalance()
                my.beeline.hub.ui.beeline_pay_services.transport.pay.JalvoLorViewModel vm = mViewModel;
                if (vm != null) {
                    vm.loadBalance();
                }
                break;
            }
            // Source id 2 comes from mCallback4 on btnGetServices.
            case 2: {
                // vm.loadTransportServices()
                my.beeline.hub.ui.beeline_pay_services.transport.pay.JalvoLorViewModel vm = mViewModel;
                if (vm != null) {
                    vm.loadTransportServices();
                }
                break;
            }
            // Source id 3 comes from mCallback3 on btnPay.
            case 3: {
                // vm.onPayClick()
                my.beeline.hub.ui.beeline_pay_services.transport.pay.JalvoLorViewModel vm = mViewModel;
                if (vm != null) {
                    vm.onPayClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.progress
        flag 1 (0x2L): vm.balanceText
        flag 2 (0x4L): vm.btnEnabled
        flag 3 (0x8L): vm.servicesProgress
        flag 4 (0x10L): vm.transportVariantA
        flag 5 (0x20L): vm.showBalanceBlock
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
