/*
 * Binds code-entry views to an MNPOtpViewModel and sends user input back to it. LiveData changes
 * arrive through onFieldChange, which sets bits in mDirtyFlags; setViewModel and invalidateAll set
 * their own bits and request a rebind. executeBindings later reads and clears the bits and updates
 * only the views whose inputs changed. Text typed in the code field goes to onOtpChange and a
 * resend-button click goes to requestOtp, through callbacks attached on the first full bind. The
 * resend button shows a countdown and stays disabled until the timer value reaches zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;
import callback.DeliveryFormCallback;
import my.beeline.hub.ui.common.views.pin.PinGroupView;
import my.beeline.selfservice.ui.changesim.old.otp.OTPViewModel;
import my.beeline.selfservice.ui.mnp.otp.MNPOtpViewModel;

public final class MnpOtpBindingImpl extends MnpOtpBinding implements DeliveryFormCallback.TextChangeListener, ClickListener.Listener {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-update bits: 0x1 masked phone, 0x2 entered code, 0x4 timer, 0x8 view model, 0x10
     * full rebind. The bits 0x20 and 0x40 exist only inside executeBindings, where they pick
     * countdown or resend text. The -1 start is overwritten by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * Text watcher for the code field; its source id 1 is not read by onTextChanged.
     */
    public final DeliveryFormCallback mCallback2;
    /**
     * Click handler for the resend button; its source id 2 is not read by
     * _internalCallbackOnClick.
     */
    public final ClickListener mCallback3;

    static {
        sViewsWithIds.put(2131363387, 5);
        sViewsWithIds.put(2131363031, 6);
        sViewsWithIds.put(2131363076, 7);
        sViewsWithIds.put(2131362412, 8);
    }

    public MnpOtpBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills 9 slots: the tagged views at 0 to 4 and the id-mapped views at 5 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private MnpOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is an included layout, so it is wrapped with ToolbarBinding.bind; an empty slot
        // gives a null toolbarBinding.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[8]
            , (EditText) bindings[1]
            , (TextView) bindings[4]
            , (PinGroupView) bindings[6]
            , (ProgressBar) bindings[7]
            , (Button) bindings[3]
            , bindings[5] != null ? ToolbarBinding.bind((View) bindings[5]) : null
            );
        // The tags are cleared once mapBindings has used them to find the views; setRootTag then
        // links this binding to the root.
        this.otpContainer.setTag(null);
        this.editTextTextPassword.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvPhone.setTag(null);
        this.tvResend.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new DeliveryFormCallback(this, 1);
        mCallback3 = new ClickListener(this, 2);
        // Sets only bit 0x10. Every mask in executeBindings includes that bit, so the first pass
        // binds all views and attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // The model is read when the click fires, so a null model makes the click do nothing.
        OTPViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.requestOtp();
        }
    }

    @Override
    public final void onTextChanged(int sourceId, CharSequence otp) {
        OTPViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onOtpChange(otp);
        }
    }

    @Override
    public final void setViewModel(MNPOtpViewModel viewModel) {
        // The model is stored before the lock is taken. Bit 0x8 then reruns every model-dependent
        // block, and 6 is the same id that setVariable matches.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Handles local field 1, the entered code. Only fieldId 0 counts as a change; any other id
     * returns false and leaves the flags unchanged.
     */
    public final boolean onEnteredOtpChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MNPOtpViewModel viewModel = mViewModel;
        String phoneDescription;
        String viewModelEnteredOtpGetValue;
        Integer viewModelTimerValueGetValue;
        boolean timerFinished;
        if ((0x1fL & dirtyFlags) != 0L) {
            // 0x19 means phone (0x1), model (0x8) or full rebind (0x10); the same pattern gives
            // 0x1a for the code and 0x1c for the timer.
            if ((dirtyFlags & 0x19L) != 0L) {
                androidx.lifecycle.L_2 viewModelMaskedPhoneNumber;
                if (viewModel != null) {
                    viewModelMaskedPhoneNumber = viewModel.getMaskedPhoneNumber();
                } else {
                    viewModelMaskedPhoneNumber = null;
                }
                // Registering again on each pass moves the observer to whatever LiveData the
                // current model returns, or drops it when the model is null.
                updateLiveDataRegistration(0, viewModelMaskedPhoneNumber);
                String viewModelMaskedPhoneNumberGetValue = viewModelMaskedPhoneNumber != null
                        ? (String) viewModelMaskedPhoneNumber.getValue() : null;
                phoneDescription = String.format(tvPhone.getResources().getString(2132018489),
                        viewModelMaskedPhoneNumberGetValue);
            } else {
                phoneDescription = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                androidx.lifecycle.L_2 viewModelEnteredOtp;
                if (viewModel != null) {
                    viewModelEnteredOtp = viewModel.enteredOtp();
                } else {
                    viewModelEnteredOtp = null;
                }
                updateLiveDataRegistration(1, viewModelEnteredOtp);
                if (viewModelEnteredOtp != null) {
                    viewModelEnteredOtpGetValue = (String) viewModelEnteredOtp.getValue();
                } else {
                    viewModelEnteredOtpGetValue = null;
                }
            } else {
                viewModelEnteredOtpGetValue = null;
            }
            long timerFlags = dirtyFlags & 0x1cL;
            if (timerFlags != 0L) {
                androidx.lifecycle.L_2 viewModelTimerValue;
                if (viewModel != null) {
                    viewModelTimerValue = viewModel.getTimerValue();
                } else {
                    viewModelTimerValue = null;
                }
                updateLiveDataRegistration(2, viewModelTimerValue);
                if (viewModelTimerValue != null) {
                    viewModelTimerValueGetValue = (Integer) viewModelTimerValue.getValue();
                } else {
                    viewModelTimerValueGetValue = null;
                }
                // safeUnbox turns null into 0, so a missing timer value counts as finished. For
                // example, 30 sets 0x20, giving countdown text with 30 and a disabled button; 0 or
                // null sets 0x40, giving the resend text and an enabled button.
                if (ViewDataBinding.safeUnbox(viewModelTimerValueGetValue) == 0) {
                    timerFinished = true;
                } else {
                    timerFinished = false;
                }
                if (timerFlags != 0L) {
                    if (timerFinished) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                viewModelTimerValueGetValue = null;
                timerFinished = false;
            }
        } else {
            viewModelTimerValueGetValue = null;
            phoneDescription = null;
            viewModelEnteredOtpGetValue = null;
            timerFinished = false;
        }
        // countdown text while the timer runs, resend text once it reaches zero
        String resendText = (0x20L & dirtyFlags) != 0L
                ? tvResend.getResources().getString(2132018965, viewModelTimerValueGetValue) : null;
        // When the timer has finished, the resend string replaces the countdown. When no timer
        // input changed, the button is left untouched.
        long resendFlags = dirtyFlags & 0x1cL;
        if (resendFlags != 0L) {
            if (timerFinished) {
                resendText = tvResend.getResources().getString(2132017397);
            }
        } else {
            resendText = null;
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.editTextTextPassword, viewModelEnteredOtpGetValue);
        }
        if ((0x10L & dirtyFlags) != 0L) {
            // Listeners are attached only on a full rebind, because they look up mViewModel
            // themselves each time they fire.
            TextViewBindingAdapter.setTextWatcher(this.editTextTextPassword, null, mCallback2, null, null);
            this.tvResend.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.tvPhone, phoneDescription);
        }
        if (resendFlags != 0L) {
            this.tvResend.setEnabled(timerFinished);
            TextViewBindingAdapter.setText(this.tvResend, resendText);
        }
    }

    /**
     * Handles local field 0, the masked phone number, under the same fieldId 0 rule as the other
     * handlers.
     */
    public final boolean onMaskedPhoneNumberChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag word counts as pending; executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: earlier bits are dropped because 0x10 already covers
            // every binding.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local indexes given to updateLiveDataRegistration (0 phone, 1 code, 2 timer) to
        // dirty bits. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onMaskedPhoneNumberChange(fieldId);
            case 1 :
                return onEnteredOtpChange(fieldId);
            case 2 :
                // timer value
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 6 is the only variable id this binding accepts; for any other id it returns false, so
        // the caller knows nothing was set.
        if (6 == variableId) {
            setViewModel((MNPOtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
