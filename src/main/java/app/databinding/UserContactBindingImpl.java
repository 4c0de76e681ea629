/*
 * Binds a BaseUserContactViewModel to a contact form in both directions. The name and phone
 * observables fill the two inputs, and typing in them is passed to onNameTextChanged and
 * onPhoneTextChanged. While the send observable's status is LOADING, a ProgressBar replaces the
 * send button. setViewModel, onFieldChange and invalidateAll record changes as bits in
 * mDirtyFlags, and executeBindings takes and clears those bits and refreshes only the views they
 * cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import callback.TextChangeListener;
import my.beeline.selfservice.R;
import my.beeline.selfservice.entity.Result;
import my.beeline.selfservice.entity.Status;
import my.beeline.selfservice.ui.buynumber.usercontact.BaseUserContactViewModel;

public final class UserContactBindingImpl extends UserContactBinding implements TextChangeListener.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the included header is found by id, in slot 5. Slots 0 to 4 hold the root, the two
        // inputs, the send button and the progress bar, all found by tag.
        sViewsWithIds.put(R.id.header_binding, 5);
    }
    // views
    public final TextInputEditText nameInput;
    /**
     * mboundView4, from slot 4, is VISIBLE only while the send status is LOADING; at that time the
     * send button is GONE.
     */
    public final ProgressBar mboundView4;
    // text change callbacks
    public final TextChangeListener mCallback8;
    /**
     * mCallback9 carries source id 1 and is attached to nameInput; mCallback8 carries id 2 and is
     * attached to phoneInput.
     */
    public final TextChangeListener mCallback9;

    public UserContactBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private UserContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header is bound only if slot 5 was found, so headerBinding is null for a layout that
        // lacks it.
        super(bindingComponent, root
            , (TextInputEditText) bindings[2]
            , (MaterialButton) bindings[3]
            , bindings[5] != null ? ToolbarBinding2.bind((View) bindings[5]) : null
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.nameInput = (TextInputEditText) bindings[1];
        this.nameInput.setTag(null);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.phoneInput.setTag(null);
        this.sendButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new TextChangeListener(this, 2);
        mCallback9 = new TextChangeListener(this, 1);
        // Requests the first rebind with bit 0x10, which attaches the text watchers and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask that executeBindings tests, so overwriting any
                // pending bits still refreshes everything.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 6, the id that setViewModel reports, is accepted; any other id returns false and
        // changes nothing.
        if (6 == variableId) {
            setViewModel((BaseUserContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BaseUserContactViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass read all three observables from the new view model and
            // move slots 0 to 2 onto them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the send observable, slot 1 the name and slot 2 the phone. A fieldId of 0 sets
        // that slot's bit (0x1, 0x2 or 0x4) and reports a change; any other fieldId is ignored.
        switch (localFieldId) {
            case 0 : {
                androidx.lifecycle.P_2 contactSend = (androidx.lifecycle.P_2) object;
                return onSendChanged(fieldId);
            }
            case 1 : {
                androidx.lifecycle.P_2 contactName = (androidx.lifecycle.P_2) object;
                return onNameChanged(fieldId);
            }
            case 2 : {
                androidx.lifecycle.P_2 contactPhoneNumber = (androidx.lifecycle.P_2) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }
    public final boolean onSendChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onNameChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock keeps the bits of changes made during
            // this pass for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence contactNameGetValue = null;
        CharSequence contactPhoneNumberGetValue = null;
        BaseUserContactViewModel viewModel = this.mViewModel;
        boolean contactNameGetValueLength0 = false;
        androidx.lifecycle.L_2 contactPhoneNumber = null;
        int sendResultVisibleViewGONEViewVISIBLE = 0;
        int sendResultVisibleViewVISIBLEViewGONE = 0;

        // Bits: 0x1 send, 0x2 name, 0x4 phone, 0x8 view model, 0x10 full. Mask 0x19 covers the
        // send result, 0x1e covers name or phone, 0x1c covers the phone, and 0x1a covers the name
        // text.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                androidx.lifecycle.L_2 contactSend = null;
                if (viewModel != null) {
                    // read viewModel.getContactSend()
                    contactSend = viewModel.getContactSend();
                }
                // Registering even a null observable drops the watch on whatever slot 0 held
                // before.
                updateLiveDataRegistration(0, contactSend);

                Result contactSendGetValue = null;
                if (contactSend != null) {
                    // read viewModel.getContactSend().getValue()
                    contactSendGetValue = (Result) contactSend.getValue();
                }

                // read sendResult == Status.LOADING
                boolean sendResult = ((contactSendGetValue != null) ? contactSendGetValue.getStatus() : null) == Status.LOADING;

                // A null value or status counts as not loading. Example: LOADING makes sendResult
                // true, so the progress bar is VISIBLE and the send button GONE; any other status
                // gives the reverse.
                if((dirtyFlags & 0x19L) != 0) {
                        if (sendResult) {
                                dirtyFlags |= 0x500L;
                        }
                        else {
                                dirtyFlags |= 0x280L;
                        }
                }
                // read sendResult == Status.LOADING ? View.GONE : View.VISIBLE
                sendResultVisibleViewGONEViewVISIBLE = ((sendResult) ? (View.GONE) : (View.VISIBLE));
                // read sendResult == Status.LOADING ? View.VISIBLE : View.GONE
                sendResultVisibleViewVISIBLEViewGONE = ((sendResult) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x1eL) != 0) {
                androidx.lifecycle.L_2 contactName = null;
                if (viewModel != null) {
                    // read viewModel.getContactName()
                    contactName = viewModel.getContactName();
                }
                updateLiveDataRegistration(1, contactName);

                if (contactName != null) {
                    // read viewModel.getContactName().getValue()
                    contactNameGetValue = (CharSequence) contactName.getValue();
                }

                // read viewModel.getContactName().getValue().length() > 0
                contactNameGetValueLength0 = ((contactNameGetValue != null) ? contactNameGetValue.length() : 0) > 0;
                // A null name counts as length 0. Only a non-empty name sets bit 0x40, which the
                // phone check below depends on.
                if((dirtyFlags & 0x1eL) != 0) {
                        if (contactNameGetValueLength0) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                }
            }

            // A change to the name alone skips this block; the phone is then read below, and only
            // when the name is non-empty.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getContactPhoneNumber()
                    contactPhoneNumber = viewModel.getContactPhoneNumber();
                }
                updateLiveDataRegistration(2, contactPhoneNumber);

                if (contactPhoneNumber != null) {
                    // read viewModel.getContactPhoneNumber().getValue()
                    contactPhoneNumberGetValue = (CharSequence) contactPhoneNumber.getValue();
                }
            }
        }
        // read viewModel.getContactPhoneNumber().getValue().length() > 0
        boolean contactPhoneNumberGetValueLength0 = false;

        // Bit 0x40 means the name is non-empty, so only then is the phone fetched, even if it was
        // already read above, and its length tested. Example: name "Ann" with phone "" gives true
        // and false, so the button stays disabled.
        if ((dirtyFlags & 0x40L) != 0) {
                if (viewModel != null) {
                    contactPhoneNumber = viewModel.getContactPhoneNumber();
                }
                updateLiveDataRegistration(2, contactPhoneNumber);

                if (contactPhoneNumber != null) {
                    contactPhoneNumberGetValue = (CharSequence) contactPhoneNumber.getValue();
                }
                contactPhoneNumberGetValueLength0 = ((contactPhoneNumberGetValue != null) ? contactPhoneNumberGetValue.length() : 0) > 0;
        }
        // the send button is enabled only when both name and phone are filled in
        boolean sendButtonEnabled = false;

        if((dirtyFlags & 0x1eL) != 0) {
                // An empty name yields false without the phone's length ever being computed.
                sendButtonEnabled = ((contactNameGetValueLength0) ? (contactPhoneNumberGetValueLength0) : (false));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The adapter skips setText when the text already matches the view, so text typed by
            // the user and echoed back does not loop.
            TextViewBindingAdapter.setText(this.nameInput, contactNameGetValue);
        }
        // Watchers are attached only on a full invalidation, so each input is wired once rather
        // than on every text change.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, mCallback9, null, null);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, mCallback8, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView4.setVisibility(sendResultVisibleViewVISIBLEViewGONE);
            this.sendButton.setVisibility(sendResultVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, contactPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // This uses the same bits that computed sendButtonEnabled, so the button state and its
            // inputs refresh together.
            this.sendButton.setEnabled(sendButtonEnabled);
        }
    }

    // sourceId 1: name input, sourceId 2: phone input
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence sequence) {
        // Text is dropped while no view model is set; otherwise id 1 goes to onNameTextChanged and
        // id 2 goes to onPhoneTextChanged.
        if (sourceId != 1) {
            if (sourceId == 2) {
                BaseUserContactViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onPhoneTextChanged(sequence);
                    return;
                }
            }
        } else {
            BaseUserContactViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.onNameTextChanged(sequence);
            }
        }
    }

    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
