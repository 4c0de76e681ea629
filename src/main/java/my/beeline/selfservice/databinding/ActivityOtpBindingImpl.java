/*
 * Keeps the OTP screen's PIN field and resend button in step with an OTPViewModel, and sends typed
 * text back to it. Changes arrive as bits in mDirtyFlags. setViewModel, invalidateAll and the two
 * LiveData observers (enteredOtp in slot 0, getTimerValue in slot 1) set bits and request a
 * rebind. executeBindings then takes and clears the bits and updates only the views whose inputs
 * changed. Typing in etPins reaches _internalCallbackOnTextChanged through mCallback4, which calls
 * onOtpChange on the current view model, and all flag reads and writes share the instance lock.
 */
package my.beeline.selfservice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import my.beeline.hub.ui.common.views.pin.PinGroupView;
import my.beeline.selfservice.BR;
import my.beeline.selfservice.R;
import my.beeline.selfservice.generated.callback.OnTextChanged;
import my.beeline.selfservice.ui.changesim.old.otp.OTPViewModel;

public class ActivityOtpBindingImpl extends ActivityOtpBinding implements my.beeline.selfservice.generated.callback.OnTextChanged.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps the IDs of views with no bound expressions to their slots in the bindings array;
        // slots 0 to 2 are kept for the root, etPins and resend, the views that do carry
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.beeline.selfservice.R.id.app_bar_layout, 3);
        sViewsWithIds.put(my.beeline.selfservice.R.id.toolbar, 4);
        sViewsWithIds.put(my.beeline.selfservice.R.id.pinCode, 5);
        sViewsWithIds.put(my.beeline.selfservice.R.id.progressBar, 6);
        sViewsWithIds.put(my.beeline.selfservice.R.id.otp_text, 7);
        sViewsWithIds.put(my.beeline.selfservice.R.id.error_text, 8);
    }

    // text watcher forwarding OTP input changes to _internalCallbackOnTextChanged
    @Nullable
    public final OnTextChanged mCallback4;

    // Dirty Flags:
    public long mDirtyFlags = -1L;

    public ActivityOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 9 as the slot count so mapBindings fills indices 0 through 8, matching the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the enteredOtp and timer LiveData slots
        // that onFieldChange numbers 0 and 1.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[3]
                , (TextView) bindings[8]
                , (EditText) bindings[1]
                , (TextView) bindings[7]
                , (PinGroupView) bindings[5]
                , (ProgressBar) bindings[6]
                , (Button) bindings[2]
                , (Toolbar) bindings[4]
        );
        this.etPins.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.resend.setTag(null);
        // Registers this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new OnTextChanged(this, 1);
        // Runs after mCallback4 is assigned, so the first executeBindings, driven by the 0x8 bit,
        // attaches a non-null watcher to etPins.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags: 0x8 alone matches every mask tested in
        // executeBindings (0xf, 0xd, 0xe and 0x8), so this one bit forces a full rebind.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including one set before a view model exists.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other ID returns false and
        // leaves state untouched.
        if (BR.viewModel == variableId) {
            setViewModel((my.beeline.selfservice.ui.changesim.old.otp.OTPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable my.beeline.selfservice.ui.changesim.old.otp.OTPViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0xd and 0xe masks, so a new view model makes executeBindings
            // re-read and re-register both LiveData values, moving observation off the old model's
            // LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for enteredOtp, 1 for
        // the timer. Only BR._all marks a bit, and returning true tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnteredOtp(fieldId);
            case 1 :
                // viewModel.getTimerValue changed
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeViewModelEnteredOtp(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 is enteredOtp, 0x2 the timer value, 0x4 the view model and 0x8 everything, including
     * the text watcher. 0xd groups the PIN text inputs and 0xe the timer inputs. 0x10 and 0x20 are
     * set only on the local copy, to pick the resend text.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a change that arrives while views are being
            // updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OTPViewModel viewModel = mViewModel;
        java.lang.String viewModelEnteredOtpGetValue = null;
        java.lang.Integer viewModelGetTimerValueGetValue = null;
        boolean viewModelGetTimerValueGetValueInt0 = false;

        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel.enteredOtp
                        LiveData<java.lang.String> viewModelEnteredOtp = (viewModel != null) ? viewModel.enteredOtp() : null;
                        updateLiveDataRegistration(0, viewModelEnteredOtp);


                        if (viewModelEnteredOtp != null) {
                            // read viewModel.enteredOtp.getValue()
                            viewModelEnteredOtpGetValue = viewModelEnteredOtp.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel.getTimerValue
                        LiveData<java.lang.Integer> viewModelGetTimerValue = (viewModel != null) ? viewModel.getTimerValue() : null;
                        updateLiveDataRegistration(1, viewModelGetTimerValue);


                        if (viewModelGetTimerValue != null) {
                            // read viewModel.getTimerValue.getValue()
                            viewModelGetTimerValueGetValue = viewModelGetTimerValue.getValue();
                        }


                        // read safeUnbox(viewModel.getTimerValue.getValue()) == 0
                        viewModelGetTimerValueGetValueInt0 = ViewDataBinding.safeUnbox(viewModelGetTimerValueGetValue) == 0;
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelGetTimerValueGetValueInt0) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                }
        }
        // batch finished

        // read resend.getResources().getString(R.string.wait_seconds, viewModel.getTimerValue.getValue())
        java.lang.String resendText = ((dirtyFlags & 0x10L) != 0) ? resend.getResources().getString(R.string.wait_seconds, viewModelGetTimerValueGetValue) : null;
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModelGetTimerValueGetValueInt0) {
                // read resend.getResources().getString(R.string.code_not_received)
                resendText = resend.getResources().getString(R.string.code_not_received);
            }
        } else {
            // resend is only written under the same 0xe test further down, so this value goes
            // unused.
            resendText = null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The adapter only writes text that differs from what the field already shows, so a
            // value that came from typing is not pushed back into the field.
            TextViewBindingAdapter.setText(this.etPins, viewModelEnteredOtpGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Installed only on the full 0x8 pass, so the watcher is attached once and keeps
            // working across view model changes, since it reads mViewModel at each change.
            TextViewBindingAdapter.setTextWatcher(this.etPins, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)(mCallback4), (TextViewBindingAdapter.AfterTextChanged)null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.resend, resendText);
            // read resend.setEnabled(safeUnbox(viewModel.getTimerValue.getValue()) == 0)
            resend.setEnabled(viewModelGetTimerValueGetValueInt0);
        }
    }

    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        my.beeline.selfservice.ui.changesim.old.otp.OTPViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Text typed while no view model is set is dropped.
        if (viewModelJavaLangObjectNull) {


            // Only the new text is forwarded; the start, before and count arguments of the change
            // are ignored.
            viewModel.onOtpChange(callbackArg_0);
        }
    }
}
