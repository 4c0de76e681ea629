/*
 * Binds a one-time-code screen to an OTPViewModel in both directions: the enteredOtp LiveData
 * fills the code input, each edit of that input goes back through onOtpChange, and the timer
 * LiveData sets the confirm button's text and enabled state. mDirtyFlags holds 0x1 for an
 * enteredOtp change, 0x2 for a timer change, 0x4 for a new view model and 0x8 for a full
 * invalidation. Setters and LiveData callbacks only set bits and request a rebind. executeBindings
 * then takes the bits under the lock and updates only the views whose inputs changed.
 */
package app.databinding;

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

import my.beeline.hub.R;
import my.beeline.hub.ui.common.views.pin.PinGroupView;
import my.beeline.selfservice.ui.changesim.old.otp.OTPViewModel;
import my.beeline.selfservice.generated.callback.OnTextChanged;

public final class OtpBinding extends OtpViewDataBinding implements OnTextChanged.Listener  {

    /**
     * Maps ids of views without binding tags to slots 3 to 8 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(2131363031, 5);
        sViewsWithIds.put(2131363076, 6);
        sViewsWithIds.put(2131362984, 7);
        sViewsWithIds.put(2131362412, 8);
    }
    /**
     * Begins with all bits set, but the constructor's invalidateAll overwrites it with 0x8.
     */
    public long mDirtyFlags = -1L;
    public final OnTextChanged mCallback1;

    public OtpBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Nine slots: 0 is the root ConstraintLayout, 1 the code input, 2 the confirm button, and
        // 3 to 8 the views from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private OtpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
              , (TextView) bindings[8]
              , (EditText) bindings[1]
              , (TextView) bindings[7]
              , (PinGroupView) bindings[5]
              , (ProgressBar) bindings[6]
              , (Button) bindings[2]
              , (Toolbar) bindings[4]
              );
        this.otpInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so it already exists when the first executeBindings
        // attaches it to the code input.
        mCallback1 = new OnTextChanged(this, 1);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8, which falls in both the 0xd and the 0xe masks, so the next
     * pass refreshes the code text and the timer state and attaches the text watcher.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 6 is the one setViewModel passes to notifyPropertyChanged; other ids are refused
     * with false.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((OTPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which lies in both masks, so a new view model rereads both LiveData and
     * registers the observers again.
     */
    @Override
    public final void setViewModel(@Nullable OTPViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Slot 0 is the enteredOtp LiveData and slot 1 the timer LiveData, matching their registration
     * in executeBindings.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnteredOtp(fieldId);
            case 1 :
                return onChangeViewModelGetTimerValue((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1, which lies outside 0xe, so only the code text is refreshed and the timer part is
     * skipped.
     */
    public final boolean onChangeViewModelEnteredOtp(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which lies outside 0xd, so a timer tick leaves the code input untouched and
     * rebinds only the button.
     */
    private boolean onChangeViewModelGetTimerValue(androidx.lifecycle.MutableLiveData ViewModelGetTimerValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock lets a change that arrives mid-pass set new
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OTPViewModel viewModel = this.viewModel;
        String viewModelEnteredOtpGetValue;
        Integer viewModelGetTimerValueGetValue;
        boolean timerFinished;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8, so the code text is recomputed when enteredOtp changed, the
            // view model changed or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.LiveData viewModelEnteredOtp = null;
                if (viewModel != null) {
                    // read viewModel.enteredOtp
                    viewModelEnteredOtp = viewModel.enteredOtp();
                }
                // Registering on each such pass keeps slot 0 tied to the current view model's
                // LiveData; a null LiveData drops the observer.
                updateLiveDataRegistration(0, viewModelEnteredOtp);

                if (viewModelEnteredOtp != null) {
                    // read viewModel.enteredOtp.getValue()
                    viewModelEnteredOtpGetValue = (String) viewModelEnteredOtp.getValue();
                }
                else {
                    viewModelEnteredOtpGetValue = null;
                }
            }
            else {
                viewModelEnteredOtpGetValue = null;
            }
            // 0xe is 0x2, 0x4 and 0x8, so the timer state is recomputed when the timer, the view
            // model or everything changed.
            long timerDirtyFlags = dirtyFlags & 0xeL;
            if (timerDirtyFlags != 0) {
                androidx.lifecycle.LiveData viewModelGetTimerValue = null;
                if (viewModel != null) {
                    // read viewModel.getTimerValue
                    viewModelGetTimerValue = viewModel.getTimerValue();
                }
                updateLiveDataRegistration(1, viewModelGetTimerValue);

                if (viewModelGetTimerValue != null) {
                    // read viewModel.getTimerValue.getValue()
                    viewModelGetTimerValueGetValue = (Integer) viewModelGetTimerValue.getValue();
                }
                else {
                    viewModelGetTimerValueGetValue = null;
                }

                // read viewModel.getTimerValue.getValue() == 0
                timerFinished = ViewDataBinding.safeUnbox(viewModelGetTimerValueGetValue) == 0;
                if (timerDirtyFlags != 0) {
                    if (timerFinished) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            else {
                viewModelGetTimerValueGetValue = null;
                timerFinished = false;
            }
        }
        else {
            viewModelEnteredOtpGetValue = null;
            viewModelGetTimerValueGetValue = null;
            timerFinished = false;
        }
        // countdown text while the timer runs, resend text once it has finished
        String confirmButtonText = (dirtyFlags & 0x10L) != 0
                ? this.confirmButton.getResources().getString(2132018965, viewModelGetTimerValueGetValue)
                : null;
        // Example: a timer value of 30 sets 0x10, formats the first string resource with 30 and
        // leaves the button disabled; a value of 0 sets 0x20, switches to the second string and
        // enables the button.
        long confirmDirtyFlags = dirtyFlags & 0xeL;
        if (confirmDirtyFlags != 0) {
            if (timerFinished) {
                confirmButtonText = this.confirmButton.getResources().getString(2132017397);
            }
        }
        else {
            // Without a timer-related change, the text is dropped and the button is not touched
            // below.
            confirmButtonText = null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // setText skips the write when the text already matches, so the value just typed and
            // echoed back through the view model is not written over itself.
            TextViewBindingAdapter.setText(this.otpInput, viewModelEnteredOtpGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only 0x8, set by invalidateAll, attaches the watcher; it is not attached again when
            // only the view model changes.
            TextViewBindingAdapter.setTextWatcher(this.otpInput, null, mCallback1, null, null);
        }
        if (confirmDirtyFlags != 0) {
            // The button is enabled exactly when the timer value is 0 or missing.
            this.confirmButton.setEnabled(timerFinished);
            TextViewBindingAdapter.setText(this.confirmButton, confirmButtonText);
        }
    }

    /**
     * Listener method for the text watcher on the code input: the new text goes to onOtpChange and
     * is dropped while no view model is set.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int textChangeListenerType, CharSequence text, int start, int before, int count) {
        // localize variables for thread safety
        OTPViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // read viewModel.onOtpChange(text)
            viewModel.onOtpChange(text);
        }
    }
}
