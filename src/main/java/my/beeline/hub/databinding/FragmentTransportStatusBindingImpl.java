/*
 * Binds a layout's views to a TransportStatusViewModel: it copies text and boolean values from the
 * view model's observable fields into the mapped views, and it sends clicks on two buttons back to
 * the view model. setViewModel, onFieldChange and invalidateAll each set bits in mDirtyFlags under
 * the object lock and then ask for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views tied to them. Observers on the eight observable fields are attached or
 * moved by updateRegistration inside executeBindings, so the fields of a new view model are only
 * watched once a pass has run. The two click callbacks carry ids 1 and 2, which
 * _internalCallbackOnClick sends to onGetTicketClick and onOkClick.
 */
package my.beeline.hub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import my.beeline.hub.BR;
import my.beeline.hub.R;

public class FragmentTransportStatusBindingImpl extends FragmentTransportStatusBinding implements my.beeline.hub.generated.callback.OnClickListener.Listener {

    /**
     * Maps the tv_status id to index 13, so mapBindings places that view in slot 13 of the
     * bindings array, where the constructor passes it to the superclass.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(my.beeline.hub.R.id.tv_status, 13);
    }
    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton mboundView10;
    @NonNull
    public final com.google.android.material.button.MaterialButton mboundView11;
    @NonNull
    public final android.widget.FrameLayout mboundView12;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.LinearLayout mboundView8;
    // click callbacks
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener mCallback1;
    /**
     * Both callbacks are created once in the constructor, but they are attached to the buttons
     * only on a pass that has the initial-bind bit set.
     */
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener mCallback2;
    // dirty flags: bits 0-7 observable fields, bit 8 viewModel, bit 9 initial bind
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 14-slot array, with tv_status placed at slot 13 from
     * sViewsWithIds; the private constructor then unpacks that array.
     */
    public FragmentTransportStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FragmentTransportStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 matches the eight observable slots, 0 to 7, that executeBindings registers. Slots
        // 1, 9 and 13 become the superclass's statusImg, tvInstruction and the tv_status view.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.mboundView10 = (com.google.android.material.button.MaterialButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.google.android.material.button.MaterialButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.statusImg.setTag(null);
        this.tvInstruction.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new my.beeline.hub.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 given here are the sourceId values that _internalCallbackOnClick
        // switches on.
        mCallback2 = new my.beeline.hub.generated.callback.OnClickListener(this, 2);
        // Sets only the initial-bind bit. That is enough for the first pass to read every field
        // and attach the click listeners, because each mask in executeBindings includes 0x200.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing. 0x200 alone passes every test in executeBindings (for example,
     * 0x200 & 0x302 is non-zero), so all views refresh and the listeners are reattached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // requestRebind schedules executeBindings; it does not run it here.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including the initial-bind bit left by the
     * constructor before the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel. Any other id returns false and changes nothing, and a value of
     * the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((my.beeline.hub.ui.beeline_pay_services.transport.status.TransportStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 8 is in every field mask, so the next pass re-reads all eight fields from the new view
     * model and moves each observer onto them. Passing null unregisters them, and the views fall
     * back to null texts, progress GONE, the failure icon and the false-status visibilities.
     */
    @Override
    public void setViewModel(@Nullable my.beeline.hub.ui.beeline_pay_services.transport.status.TransportStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered observable notifies. localFieldId is the slot passed to
     * updateRegistration (0 progress, 1 cityText, 2 companyText, 3 dateText, 4 status, 5
     * amountText, 6 errorMessage, 7 routeText), and it selects which bit to set. Returning true
     * tells the caller a rebind is needed, and an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProgressChanged(fieldId);
            case 1 :
                return onCityTextChanged(fieldId);
            case 2 :
                return onCompanyTextChanged(fieldId);
            case 3 :
                return onDateTextChanged(fieldId);
            case 4 :
                return onStatusChanged(fieldId);
            case 5 :
                return onAmountTextChanged(fieldId);
            case 6 :
                return onErrorMessageChanged(fieldId);
            // Slot 7, routeText, follows the same rule inline: only BR._all sets its bit, 0x80.
            case 7 :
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
     * Only a whole-object notification (BR._all, which ObservableBoolean and ObservableField send
     * from set) marks the bit. A notification naming a specific property id is ignored and returns
     * false.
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
    /**
     * Bit 1 (0x2) gates the cityText read and the mboundView4 update.
     */
    public final boolean onCityTextChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) gates the companyText read and the mboundView7 update.
     */
    public final boolean onCompanyTextChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) gates the dateText read and the mboundView5 update.
     */
    public final boolean onDateTextChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) gates the status read and the visibility and icon updates that follow from it.
     */
    public final boolean onStatusChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) gates the amountText read and the mboundView3 update.
     */
    public final boolean onAmountTextChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) gates the errorMessage read and the tvInstruction update.
     */
    public final boolean onErrorMessageChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one refresh pass. It reads only the fields whose own bit, view-model bit or
     * initial-bind bit is set, and then writes only to the views tied to those same bits. Each
     * read is paired with updateRegistration, so observers follow whichever objects the current
     * view model returns.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A field change that lands while this
        // pass runs therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep false, 0 or null when the view model or a field is null. Each write below
        // uses a local only under the same mask that computed it.
        boolean ViewModelProgressGet = false;
        my.beeline.hub.ui.beeline_pay_services.transport.status.TransportStatusViewModel ViewModel = mViewModel;
        java.lang.String ViewModelAmountTextGet = null;
        java.lang.String ViewModelCityTextGet = null;
        boolean ViewModelStatusGet = false;
        java.lang.String ViewModelErrorMessageGet = null;
        int viewModelProgressViewVISIBLEViewGONE = 0;
        int viewModelStatusViewVISIBLEViewGONE1 = 0;
        java.lang.String ViewModelCompanyTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessage = null;
        int viewModelStatusViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> ViewModelAmountText = null;
        java.lang.String ViewModelDateTextGet = null;
        java.lang.String ViewModelRouteTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelCompanyText = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelDateText = null;
        androidx.databinding.ObservableBoolean ViewModelStatus = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelRouteText = null;
        android.graphics.drawable.Drawable viewModelStatusImgAndroidDrawableIcSuccessViewModelStatusImgAndroidDrawableIcFailure = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelCityText = null;
        androidx.databinding.ObservableBoolean ViewModelProgress = null;

        // 0x3ff covers bits 0 to 9, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is bit 0 (progress) plus the view-model and initial-bind bits. Each field
            // below uses the same pattern: its own bit plus 0x300.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.progress
                        ViewModelProgress = ViewModel.getProgress();
                    }
                    // Registration runs even when ViewModelProgress is null, which drops any
                    // observer left on a previous view model's field in slot 0.
                    updateRegistration(0, ViewModelProgress);


                    // If the field is null the value stays false, which maps to View.GONE for
                    // mboundView12.
                    if (ViewModelProgress != null) {
                        // read ViewModel.progress.get()
                        ViewModelProgressGet = ViewModelProgress.get();
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(ViewModelProgressGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read ViewModel.progress.get() ? View.VISIBLE : View.GONE
                    viewModelProgressViewVISIBLEViewGONE = ((ViewModelProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.cityText
                        ViewModelCityText = ViewModel.getCityText();
                    }
                    updateRegistration(1, ViewModelCityText);


                    if (ViewModelCityText != null) {
                        // read ViewModel.cityText.get()
                        ViewModelCityTextGet = ViewModelCityText.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.companyText
                        ViewModelCompanyText = ViewModel.getCompanyText();
                    }
                    updateRegistration(2, ViewModelCompanyText);


                    if (ViewModelCompanyText != null) {
                        // read ViewModel.companyText.get()
                        ViewModelCompanyTextGet = ViewModelCompanyText.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.dateText
                        ViewModelDateText = ViewModel.getDateText();
                    }
                    updateRegistration(3, ViewModelDateText);


                    if (ViewModelDateText != null) {
                        // read ViewModel.dateText.get()
                        ViewModelDateTextGet = ViewModelDateText.get();
                    }
            }
            // A true status gives VISIBLE to mboundView10 and mboundView2, GONE to mboundView11
            // and mboundView8, and the ic_success drawable. False, including a missing view model,
            // gives the reverse and ic_failure.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.status
                        ViewModelStatus = ViewModel.getStatus();
                    }
                    updateRegistration(4, ViewModelStatus);


                    if (ViewModelStatus != null) {
                        // read ViewModel.status.get()
                        ViewModelStatusGet = ViewModelStatus.get();
                    }
                if((dirtyFlags & 0x310L) != 0) {
                    if(ViewModelStatusGet) {
                            dirtyFlags |= 0xa800L;
                    }
                    else {
                            dirtyFlags |= 0x5400L;
                    }
                }
                    // read ViewModel.status.get() ? View.VISIBLE : View.GONE
                    viewModelStatusViewVISIBLEViewGONE1 = ((ViewModelStatusGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewModel.status.get() ? R.drawable.ic_success : R.drawable.ic_failure
                    viewModelStatusImgAndroidDrawableIcSuccessViewModelStatusImgAndroidDrawableIcFailure = androidx.appcompat.content.res.AppCompatResources.getDrawable(statusImg.getContext(), ((ViewModelStatusGet) ? (R.drawable.ic_success) : (R.drawable.ic_failure)));
                    // read ViewModel.status.get() ? View.GONE : View.VISIBLE
                    viewModelStatusViewVISIBLEViewGONE = ((ViewModelStatusGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.amountText
                        ViewModelAmountText = ViewModel.getAmountText();
                    }
                    updateRegistration(5, ViewModelAmountText);


                    if (ViewModelAmountText != null) {
                        // read ViewModel.amountText.get()
                        ViewModelAmountTextGet = ViewModelAmountText.get();
                    }
            }
            // errorMessage is shown in tvInstruction, not in one of the mboundView fields.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.errorMessage
                        ViewModelErrorMessage = ViewModel.getErrorMessage();
                    }
                    updateRegistration(6, ViewModelErrorMessage);


                    if (ViewModelErrorMessage != null) {
                        // read ViewModel.errorMessage.get()
                        ViewModelErrorMessageGet = ViewModelErrorMessage.get();
                    }
            }
            // routeText uses slot 7 and bit 0x80, the case that onFieldChange handles inline.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.routeText
                        ViewModelRouteText = ViewModel.getRouteText();
                    }
                    updateRegistration(7, ViewModelRouteText);


                    if (ViewModelRouteText != null) {
                        // read ViewModel.routeText.get()
                        ViewModelRouteTextGet = ViewModelRouteText.get();
                    }
            }
        }
        // Listeners are set only after the constructor or invalidateAll. They survive a view model
        // swap because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView10.setOnClickListener(mCallback1);
            this.mboundView11.setOnClickListener(mCallback2);
        }
        // Each write block repeats the mask from its read block, so it only touches views whose
        // values were just computed.
        if ((dirtyFlags & 0x310L) != 0) {

            this.mboundView10.setVisibility(viewModelStatusViewVISIBLEViewGONE1);
            this.mboundView11.setVisibility(viewModelStatusViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelStatusViewVISIBLEViewGONE1);
            this.mboundView8.setVisibility(viewModelStatusViewVISIBLEViewGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusImg, viewModelStatusImgAndroidDrawableIcSuccessViewModelStatusImgAndroidDrawableIcFailure);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.mboundView12.setVisibility(viewModelProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ViewModelAmountTextGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ViewModelCityTextGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ViewModelDateTextGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, ViewModelRouteTextGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, ViewModelCompanyTextGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInstruction, ViewModelErrorMessageGet);
        }
    }
    /**
     * Both button callbacks arrive here, and sourceId is the id each OnClickListener was built
     * with. With no view model, or with any id other than 1 or 2, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        my.beeline.hub.ui.beeline_pay_services.transport.status.TransportStatusViewModel ViewModel = mViewModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {




            // 1 comes from mCallback1 on mboundView10 and 2 from mCallback2 on mboundView11.
            switch(sourceId) {
                case 1: {
                    // viewModel.onGetTicketClick()
                    ViewModel.onGetTicketClick();
                    break;
                }
                case 2: {
                    // viewModel.onOkClick()
                    ViewModel.onOkClick();
                    break;
                }
            }
        }
    }
}
