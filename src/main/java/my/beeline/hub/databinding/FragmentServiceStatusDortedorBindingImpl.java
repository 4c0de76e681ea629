/*
 * Keeps the views of the service status screen in step with ServiceStatusVelviViaViewModel by
 * observing eight of its observable fields. Each field change, a new view model or invalidateAll
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the object lock, rereads only the affected fields and pushes the values into text,
 * visibility, enabled state and an image. Clicks on three buttons come back through
 * _internalCallbackOnClick and are forwarded to the view model, which must be set first or the
 * clicks do nothing.
 */
package my.beeline.hub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import my.beeline.hub.BR;
import my.beeline.hub.R;

/**
 * Implements Listener so that the three OnClickListener instances below can route clicks back here
 * by numeric source id.
 */
public class FragmentServiceStatusDortedorBindingImpl extends FragmentServiceStatusDortedorBinding implements my.beeline.hub.generated.callback.OnClickListener.Listener {

    /**
     * Maps the IDs of views that are exposed as fields but carry no expression to their slots 15
     * to 25 in the bindings array. mapBindings uses it to place them, and slots 0 to 14 hold the
     * views whose tags the constructor resets.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_sim2atm_success, 15);
        sViewsWithIds.put(R.id.btn_amts_map, 16);
        sViewsWithIds.put(R.id.tv_service_label, 17);
        sViewsWithIds.put(R.id.recipient_block, 18);
        sViewsWithIds.put(R.id.tv_receiver_label, 19);
        sViewsWithIds.put(R.id.ll_dynamic_list, 20);
        sViewsWithIds.put(R.id.tv_amount_label, 21);
        sViewsWithIds.put(R.id.tv_commission_label, 22);
        sViewsWithIds.put(R.id.tv_date_label, 23);
        sViewsWithIds.put(R.id.status_error_img, 24);
        sViewsWithIds.put(R.id.tv_status, 25);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    /**
     * Shown only when status is true, together with mboundView1.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    /**
     * Visible only while progress is true.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView14;
    /**
     * Hidden when status is true and shown otherwise, matching btnReturn.
     */
    @NonNull
    public final android.widget.LinearLayout llFooter;
    // listeners
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener mCallback3;
    /**
     * mCallback3 (source id 1) serves btnReturn, this one (id 2) serves cardCheck, and mCallback5
     * (id 3) serves cardHistory.
     */
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener mCallback4;
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener mCallback5;

    // Local field ids of the observed view model fields
    private static final int VIEW_LOCALIZED_FIELD_PROGRESS = 0;
    /**
     * Each id is also the bit position of that field in mDirtyFlags, so id n sets bit 1 << n; for
     * example STATUS 6 gives 0x40 and ERRORMESSAGE 7 gives 0x80.
     */
    private static final int VIEW_LOCALIZED_FIELD_COMMISSION = 1;
    private static final int VIEW_LOCALIZED_FIELD_DATE = 2;
    private static final int VIEW_LOCALIZED_FIELD_RECEPIENTID = 3;
    private static final int VIEW_LOCALIZED_FIELD_SERVICENAME = 4;
    private static final int VIEW_LOCALIZED_FIELD_AMOUNT = 5;
    private static final int VIEW_LOCALIZED_FIELD_STATUS = 6;
    private static final int VIEW_LOCALIZED_FIELD_ERRORMESSAGE = 7;

    /**
     * Bits 0x1 to 0x80 mark the eight fields, 0x100 marks a replaced view model and 0x200 a full
     * rebind. The value -1 sets every bit until the constructor's invalidateAll narrows it to
     * 0x200, and all access happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public FragmentServiceStatusDortedorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array, slots 0 to 25, which covers the highest slot 25
        // used for tvStatus.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private FragmentServiceStatusDortedorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 8 as the number of observed local fields, matching ids 0 to 7. The slot order
        // must match the parameter order of the base constructor, so for example slot 16 becomes
        // btnAmtsMap and slot 10 becomes btnReturn.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            );
        // Bound views get their tags reset to null once mapBindings has found them.
        this.btnReturn.setTag(null);
        this.cardCheck.setTag(null);
        this.cardHistory.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        android.widget.LinearLayout _oldViewBinding_mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1 = _oldViewBinding_mboundView1;
        this.mboundView1.setTag(null);
        androidx.constraintlayout.widget.ConstraintLayout _oldViewBinding_mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11 = _oldViewBinding_mboundView11;
        this.mboundView11.setTag(null);
        android.widget.FrameLayout _oldViewBinding_mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14 = _oldViewBinding_mboundView14;
        this.mboundView14.setTag(null);
        this.llFooter = (android.widget.LinearLayout) bindings[8];
        this.llFooter.setTag(null);
        this.statusImg.setTag(null);
        this.tvAmount.setTag(null);
        this.tvCommission.setTag(null);
        this.tvDate.setTag(null);
        this.tvInstruction.setTag(null);
        this.tvReceiver.setTag(null);
        this.tvServiceName.setTag(null);
        // Ties the root view to this binding so that it can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback3 = new my.beeline.hub.generated.callback.OnClickListener(this, 1);
        // Source ids 1, 2 and 3 are the case labels in _internalCallbackOnClick.
        mCallback4 = new my.beeline.hub.generated.callback.OnClickListener(this, 2);
        mCallback5 = new my.beeline.hub.generated.callback.OnClickListener(this, 3);
        // Schedules the first full binding pass, which also attaches the click listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x200 instead of ORing it in. Every branch mask in executeBindings contains 0x200,
     * so the next pass recomputes every value and reattaches the listeners anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
            setViewModel((my.beeline.hub.ui.beeline_pay_services.status.ServiceStatusVelviViaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable my.beeline.hub.ui.beeline_pay_services.status.ServiceStatusVelviViaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of every field mask from 0x301 to 0x380, so all fields are reread. It
            // is not part of 0x200, so the click listeners are not reattached.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case VIEW_LOCALIZED_FIELD_PROGRESS :
                return onChangeProgress(fieldId);
            case VIEW_LOCALIZED_FIELD_COMMISSION :
                return onChangeCommission(fieldId);
            case VIEW_LOCALIZED_FIELD_DATE :
                return onChangeDate(fieldId);
            case VIEW_LOCALIZED_FIELD_RECEPIENTID :
                return onChangeRecipientId(fieldId);
            case VIEW_LOCALIZED_FIELD_SERVICENAME :
                return onChangeServiceName(fieldId);
            case VIEW_LOCALIZED_FIELD_AMOUNT :
                return onChangeAmount(fieldId);
            case VIEW_LOCALIZED_FIELD_STATUS :
                return onChangeStatus(fieldId);
            case VIEW_LOCALIZED_FIELD_ERRORMESSAGE :
                // Only a change reported as BR._all marks the field dirty. Any other field id is
                // ignored and returns false.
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
    /**
     * Sets bit 0x1, which the 0x301 mask in executeBindings reads to refresh cardHistory and
     * mboundView14.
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
     * Bit 0x2 feeds the 0x302 mask that refreshes tvCommission.
     */
    public final boolean onChangeCommission(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the 0x304 mask that refreshes tvDate.
     */
    public final boolean onChangeDate(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the 0x308 mask that refreshes tvReceiver.
     */
    public final boolean onChangeRecipientId(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds the 0x310 mask that refreshes tvServiceName.
     */
    public final boolean onChangeServiceName(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds the 0x320 mask that refreshes tvAmount.
     */
    public final boolean onChangeAmount(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds the 0x340 mask that drives the status icon, the btnReturn text and four
     * visibilities.
     */
    public final boolean onChangeStatus(int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and clearing under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgressNotificationsEnabled = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressNotificationsVISIBLEGONE = 0;
        android.graphics.drawable.Drawable androidxAppcompatContentResAppCompatResourcesGetDrawableStatusImgContextViewModelStatusR_drawable_ic_successR_drawable_ic_failure = null;
        androidx.databinding.ObservableBoolean ViewModelProgress = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelCommission = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStatus = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelDate = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelRecepientId = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelServiceName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessage = null;
        androidx.databinding.ObservableBoolean ViewModelStatus = null;
        int boundView0ViewGONEViewVISIBLE = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelAmount = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelCommission = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelDate = null;
        my.beeline.hub.ui.beeline_pay_services.status.ServiceStatusVelviViaViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> ViewModelRecepientId = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelStatusStatusFailureBtnReturnResourcesGetStringR_string_to_mainBtnReturnResourcesGetStringR_string_okey = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStatusStatusFailureVISIBLEGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> ViewModelServiceName = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelAmount = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessage = null;

        // 0x3ff covers all ten bits; when none is set, no value is recomputed.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Runs on a progress change, a new view model or a full rebind. The boolean first
            // holds progress for the visibility and is then inverted, so cardHistory.setEnabled
            // receives !progress.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.progress
                        ViewModelProgress = viewModel.getProgress();
                    }
                    // Registers this binding on the current progress observable under id 0.
                    // Passing null drops the earlier registration, so a replaced view model stops
                    // driving the views.
                    updateRegistration(VIEW_LOCALIZED_FIELD_PROGRESS, ViewModelProgress);


                    // A missing observable leaves progress false, which gives mboundView14 GONE
                    // and cardHistory enabled.
                    if (ViewModelProgress != null) {
                        // read ViewModel.progress.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelProgressNotificationsEnabled = ViewModelProgress.get();
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelProgressNotificationsEnabled) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // read ViewModel.progress.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressNotificationsVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelProgressNotificationsEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read !ViewModel.progress.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressNotificationsEnabled = !androidxDatabindingViewDataBindingSafeUnboxViewModelProgressNotificationsEnabled;
            }
            // Commission is reread when bit 0x2, 0x100 or 0x200 is set; a null observable leaves
            // the text null.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.commission
                        ViewModelCommission = viewModel.getCommission();
                    }
                    updateRegistration(VIEW_LOCALIZED_FIELD_COMMISSION, ViewModelCommission);


                    if (ViewModelCommission != null) {
                        // read ViewModel.commission.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelCommission = ViewModelCommission.get();
                    }
            }
            // Same pattern for date under bit 0x4.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.date
                        ViewModelDate = viewModel.getDate();
                    }
                    updateRegistration(VIEW_LOCALIZED_FIELD_DATE, ViewModelDate);


                    if (ViewModelDate != null) {
                        // read ViewModel.date.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDate = ViewModelDate.get();
                    }
            }
            // Same pattern for recepientId under bit 0x8, and the value ends up in tvReceiver.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.recepientId
                        ViewModelRecepientId = viewModel.getRecepientId();
                    }
                    updateRegistration(VIEW_LOCALIZED_FIELD_RECEPIENTID, ViewModelRecepientId);


                    if (ViewModelRecepientId != null) {
                        // read ViewModel.recepientId.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelRecepientId = ViewModelRecepientId.get();
                    }
            }
            // Same pattern for serviceName under bit 0x10.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.serviceName
                        ViewModelServiceName = viewModel.getServiceName();
                    }
                    updateRegistration(VIEW_LOCALIZED_FIELD_SERVICENAME, ViewModelServiceName);


                    if (ViewModelServiceName != null) {
                        // read ViewModel.serviceName.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelServiceName = ViewModelServiceName.get();
                    }
            }
            // Same pattern for amount under bit 0x20.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.amount
                        ViewModelAmount = viewModel.getAmount();
                    }
                    updateRegistration(VIEW_LOCALIZED_FIELD_AMOUNT, ViewModelAmount);


                    if (ViewModelAmount != null) {
                        // read ViewModel.amount.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelAmount = ViewModelAmount.get();
                    }
            }
            // For status true the result is ic_success, the to_main text, mboundView1 and
            // mboundView11 VISIBLE, and btnReturn and llFooter GONE. For false or null the result
            // is ic_failure, okey, and the opposite visibilities.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.status
                        ViewModelStatus = viewModel.getStatus();
                    }
                    updateRegistration(VIEW_LOCALIZED_FIELD_STATUS, ViewModelStatus);


                    if (ViewModelStatus != null) {
                        // read ViewModel.status.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelStatus = ViewModelStatus.get();
                    }
                if((dirtyFlags & 0x340L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelStatus) {
                            dirtyFlags |= 0x2a800L;
                    }
                    else {
                            dirtyFlags |= 0x15400L;
                    }
                }

                    // read ViewModel.status.get() ? @drawable/ic_success : @drawable/ic_failure
                    androidxAppcompatContentResAppCompatResourcesGetDrawableStatusImgContextViewModelStatusR_drawable_ic_successR_drawable_ic_failure = androidx.appcompat.content.res.AppCompatResources.getDrawable(statusImg.getContext(), ((androidxDatabindingViewDataBindingSafeUnboxViewModelStatus) ? (R.drawable.ic_success) : (R.drawable.ic_failure)));
                    // read ViewModel.status.get() ? @string/to_main : @string/okey
                    androidxDatabindingViewDataBindingSafeUnboxViewModelStatusStatusFailureBtnReturnResourcesGetStringR_string_to_mainBtnReturnResourcesGetStringR_string_okey = ((androidxDatabindingViewDataBindingSafeUnboxViewModelStatus) ? (btnReturn.getResources().getString(R.string.to_main)) : (btnReturn.getResources().getString(R.string.okey)));
                    // read ViewModel.status.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelStatusStatusFailureVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewModel.status.get() ? View.GONE : View.VISIBLE
                    boundView0ViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelStatus) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // errorMessage under bit 0x80, shown in tvInstruction.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.errorMessage
                        ViewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    updateRegistration(VIEW_LOCALIZED_FIELD_ERRORMESSAGE, ViewModelErrorMessage);


                    if (ViewModelErrorMessage != null) {
                        // read ViewModel.errorMessage.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessage = ViewModelErrorMessage.get();
                    }
            }
        }
        // Listeners are attached only on a full rebind, which invalidateAll requests from the
        // constructor; a new view model alone does not reattach them.
        if ((dirtyFlags & 0x200L) != 0) {

            this.btnReturn.setOnClickListener(mCallback3);
            this.cardCheck.setOnClickListener(mCallback4);
            this.cardHistory.setOnClickListener(mCallback5);
        }
        // Applies every value derived from status in one block, so the icon, button text and
        // visibilities always change together.
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnReturn, androidxDatabindingViewDataBindingSafeUnboxViewModelStatusStatusFailureBtnReturnResourcesGetStringR_string_to_mainBtnReturnResourcesGetStringR_string_okey);
            this.btnReturn.setVisibility(boundView0ViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelStatusStatusFailureVISIBLEGONE);
            this.mboundView11.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelStatusStatusFailureVISIBLEGONE);
            this.llFooter.setVisibility(boundView0ViewGONEViewVISIBLE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusImg, androidxAppcompatContentResAppCompatResourcesGetDrawableStatusImgContextViewModelStatusR_drawable_ic_successR_drawable_ic_failure);
        }
        // cardHistory is disabled while progress is true, when mboundView14 is visible.
        if ((dirtyFlags & 0x301L) != 0) {

            this.cardHistory.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressNotificationsEnabled);
            this.mboundView14.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressNotificationsVISIBLEGONE);
        }
        // Each text view is updated only when its own field bit or one of the shared bits 0x100 or
        // 0x200 is set.
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, androidxDatabindingViewDataBindingSafeUnboxViewModelAmount);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommission, androidxDatabindingViewDataBindingSafeUnboxViewModelCommission);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, androidxDatabindingViewDataBindingSafeUnboxViewModelDate);
        }
        // The error message goes to tvInstruction, not to a view named after errors.
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInstruction, androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessage);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiver, androidxDatabindingViewDataBindingSafeUnboxViewModelRecepientId);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceName, androidxDatabindingViewDataBindingSafeUnboxViewModelServiceName);
        }
    }
    /**
     * Dispatches by the source id given to each OnClickListener in the constructor: 1 to
     * onReturnClick, 2 to onCheckDownloadClick and 3 to onHistoryClick. Any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                my.beeline.hub.ui.beeline_pay_services.status.ServiceStatusVelviViaViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local, so a concurrent setViewModel cannot swap
                // it between the null check and the call. With no view model the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from btnReturn, whose text is to_main or okey depending on status.
                    viewModel.onReturnClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                my.beeline.hub.ui.beeline_pay_services.status.ServiceStatusVelviViaViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from cardCheck.
                    viewModel.onCheckDownloadClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                my.beeline.hub.ui.beeline_pay_services.status.ServiceStatusVelviViaViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from cardHistory, which executeBindings disables while progress is
                    // true.
                    viewModel.onHistoryClick();
                }
                break;
            }
        }
    }
}
