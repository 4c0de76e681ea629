/*
 * Keeps the OTP screen in step with MNPOtpViewModel by observing three LiveData values: the masked
 * phone number, the entered OTP and the countdown timer. It also forwards text edits and resend
 * clicks back to the view model. setViewModel, invalidateAll and onFieldChange each record a
 * change as a bit in mDirtyFlags and ask for a rebind. executeBindings later takes those bits and
 * updates only the views whose inputs changed. The listener objects are built once in the
 * constructor and read mViewModel when an event fires, so replacing the view model never requires
 * attaching them again.
 */
package my.beeline.selfservice.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import my.beeline.hub.ui.common.views.pin.PinGroupView;
import my.beeline.selfservice.BR;
import my.beeline.selfservice.R;
import my.beeline.selfservice.generated.callback.OnClickListener;
import my.beeline.selfservice.generated.callback.OnTextChanged;

public class FragmentOtpBindingImpl extends FragmentOtpBinding implements my.beeline.selfservice.generated.callback.OnTextChanged.Listener, my.beeline.selfservice.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression, mapped to their slot in the bindings
        // array; slots 0 to 4 hold the tagged root, etPins, constraintLayout, resend and otpText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.pinCode, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.error_text, 8);
    }
    /**
     * Click listener with source id 2, put on resend, which calls back into
     * _internalCallbackOnClick.
     */
    @Nullable
    public final OnClickListener mCallback2;
    /**
     * Text-change listener with source id 1, put on etPins through a TextWatcher, which calls back
     * into _internalCallbackOnTextChanged.
     */
    @Nullable
    public final OnTextChanged mCallback1;

    public FragmentOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 9-element array, placing tagged views by
        // their tag and id-only views by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slots 0, 1 and 2 are the LiveData registrations for the masked phone
        // number, the entered OTP and the timer. The toolbar slot is wrapped in
        // ToolbarSimpleBinding only when that view was found.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[8]
            , (EditText) bindings[1]
            , (TextView) bindings[4]
            , (PinGroupView) bindings[6]
            , (ProgressBar) bindings[7]
            , (Button) bindings[3]
            , (bindings[5] != null) ? ToolbarSimpleBinding.bind((View) bindings[5]) : null
            );
        // Tags are cleared once the views are mapped, and setRootTag then ties the root view to
        // this binding.
        this.constraintLayout.setTag(null);
        this.etPins.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.otpText.setTag(null);
        this.resend.setTag(null);
        setRootTag(root);
        mCallback1 = new OnTextChanged(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets the full-refresh bit, so the first executeBindings fills every view and attaches
        // both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 means full refresh: every section mask in executeBindings contains it, and
                // the listener section tests for it alone. Assigning instead of OR-ing drops any
                // other pending bits, which 0x10 covers anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work, including bits set while an
            // earlier pass was running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false with no side effects, telling
        // the caller the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((my.beeline.selfservice.ui.mnp.otp.MNPOtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable my.beeline.selfservice.ui.mnp.otp.MNPOtpViewModel ViewModel) {
        // The field is written before bit 0x8 is set. That bit is in all three value masks, so a
        // new view model makes the next pass read and register all three LiveData sources again. A
        // null view model registers null, dropping the old observations.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding's viewModel property are told first; requestRebind then
        // schedules executeBindings instead of running it now.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and each slot maps to one
        // dirty bit. A LiveData change arrives as BR._all, and returning true makes the base class
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onMaskedPhoneNumberChanged(fieldId);
            case 1 :
                return onEnteredOtpChanged(fieldId);
            case 2 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Slot 0 sets bit 0x1, which only the otpText section (mask 0x19) tests.
     */
    public final boolean onMaskedPhoneNumberChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which only the etPins text section (mask 0x1a) tests.
     */
    public final boolean onEnteredOtpChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelEnteredOtpGetValue = null;
        java.lang.String javaLangStringFormatOtpSendedMessageViewModelMaskedPhoneNumberGetValue = null;
        java.lang.String javaLangStringFormatResourcesGetStringViewModelTimerValueGetValueWaitSe = null;
        java.lang.String ViewModelMaskedPhoneNumberGetValue = null;
        my.beeline.selfservice.ui.mnp.otp.MNPOtpViewModel viewModel = mViewModel;
        boolean viewModelTimerValueGetValueZero = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTimerValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMaskedPhoneNumber = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEnteredOtp = null;
        java.lang.Integer viewModelTimerValueGetValueBoxed = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the phone number bit (0x1), the view-model bit (0x8) and the full-refresh
            // bit (0x10). Slot 0 is registered again on each such pass, which moves the
            // observation to the current view model's LiveData.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.maskedPhoneNumber
                        viewModelMaskedPhoneNumber = viewModel.getMaskedPhoneNumber();
                    }
                    updateLiveDataRegistration(0, viewModelMaskedPhoneNumber);


                    // If the view model, its LiveData or the value is null, null is passed into
                    // String.format with the otp_sended_message pattern.
                    if (viewModelMaskedPhoneNumber != null) {
                        // read ViewModel.maskedPhoneNumber.getValue()
                        ViewModelMaskedPhoneNumberGetValue = viewModelMaskedPhoneNumber.getValue();
                    }


                    // read String.format(@string/otp_sended_message, ViewModel.maskedPhoneNumber.getValue())
                    javaLangStringFormatOtpSendedMessageViewModelMaskedPhoneNumberGetValue = java.lang.String.format(otpText.getResources().getString(R.string.otp_sended_message), ViewModelMaskedPhoneNumberGetValue);
            }

            // 0x1a is the entered-OTP bit (0x2) plus the view-model and full-refresh bits; this
            // block registers slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.enteredOtp
                        viewModelEnteredOtp = viewModel.enteredOtp();
                    }
                    updateLiveDataRegistration(1, viewModelEnteredOtp);


                    if (viewModelEnteredOtp != null) {
                        // read ViewModel.enteredOtp.getValue()
                        ViewModelEnteredOtpGetValue = viewModelEnteredOtp.getValue();
                    }
            }
            // 0x1c is the timer bit (0x4) plus the view-model and full-refresh bits; this block
            // registers slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.timerValue
                        viewModelTimerValue = viewModel.getTimerValue();
                    }
                    updateLiveDataRegistration(2, viewModelTimerValue);


                    // If the view model, the LiveData or its value is null, safeUnbox turns the
                    // null into 0. The timer then reads as finished and resend ends up enabled.
                    if (viewModelTimerValue != null) {
                        // read ViewModel.timerValue.getValue()
                        viewModelTimerValueGetValueBoxed = viewModelTimerValue.getValue();
                    }


                    // read ViewModel.timerValue.getValue() == 0
                    viewModelTimerValueGetValueZero = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelTimerValueGetValueBoxed)) == (0);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelTimerValueGetValueZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }

        // Example: a timer value of 30 gives wait_seconds formatted with 30 and a disabled button,
        // while a value of 0 gives code_not_received and an enabled button.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read ViewModel.timerValue.getValue() == 0 ? @string/code_not_received : @string/wait_seconds formatted with ViewModel.timerValue.getValue()
                javaLangStringFormatResourcesGetStringViewModelTimerValueGetValueWaitSe = ((viewModelTimerValueGetValueZero) ? (resend.getResources().getString(R.string.code_not_received)) : (resend.getResources().getString(R.string.wait_seconds, viewModelTimerValueGetValueBoxed)));
        }
        // TextViewBindingAdapter.setText skips the update when the text is unchanged, so writing
        // back the same OTP does not disturb the field.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPins, ViewModelEnteredOtpGetValue);
        }
        // Listeners are attached only on a full refresh, which the constructor requests.
        // setViewModel alone never attaches them again, and it needs not, because the callbacks
        // read mViewModel when fired.
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the on-text-changed hook is set; the before and after hooks and the inverse
            // listener are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPins, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback1, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.resend.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpText, javaLangStringFormatOtpSendedMessageViewModelMaskedPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // resend is enabled exactly when the timer value is zero or null, matching the text
            // chosen above.
            this.resend.setEnabled(viewModelTimerValueGetValueZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resend, javaLangStringFormatResourcesGetStringViewModelTimerValueGetValueWaitSe);
        }
    }
    /**
     * Runs for every text change in etPins through mCallback1. It passes the new text to
     * onOtpChange, ignores the start, before and count arguments, and does nothing while no view
     * model is set.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // viewModel
        my.beeline.selfservice.ui.mnp.otp.MNPOtpViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onOtpChange(callbackArg_0);
        }
    }
    /**
     * Runs when resend is clicked through mCallback2 and asks the view model for a new OTP;
     * sourceId is not checked, and nothing happens while no view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        my.beeline.selfservice.ui.mnp.otp.MNPOtpViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.requestOtp();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.maskedPhoneNumber
        flag 1 (0x2L): viewModel.enteredOtp
        flag 2 (0x4L): viewModel.timerValue
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.timerValue.getValue() != 0 (@string/wait_seconds)
        flag 6 (0x40L): viewModel.timerValue.getValue() == 0 (@string/code_not_received)
    flag mapping end*/
}
