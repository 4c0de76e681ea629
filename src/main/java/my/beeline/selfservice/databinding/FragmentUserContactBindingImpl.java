/*
 * Binds a contact form (name field, phone field, send button, progress bar) to the LiveData of a
 * BaseUserContactViewModel and sends typed text back into it. setViewModel, invalidateAll and
 * onFieldChange record changes as bits in mDirtyFlags. executeBindings then takes and clears those
 * bits under the lock and updates only the views whose inputs changed. The button shows unless the
 * send result's status is LOADING, when the progress bar shows instead, and it is enabled only
 * when both name and phone are non-empty. Two OnTextChanged watchers, attached on the first full
 * bind, forward each edit to onNameTextChanged or onPhoneTextChanged.
 */
package my.beeline.selfservice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import my.beeline.selfservice.BR;
import my.beeline.selfservice.R;
import my.beeline.selfservice.entity.Result;
import my.beeline.selfservice.entity.Status;
import my.beeline.selfservice.generated.callback.OnTextChanged;
import my.beeline.selfservice.ui.buynumber.usercontact.BaseUserContactViewModel;

public class FragmentUserContactBindingImpl extends FragmentUserContactBinding implements OnTextChanged.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id goes into slot 5 of the mapped views array, and the constructor
        // binds that slot as a ToolbarSimpleBinding.
        sViewsWithIds.put(R.id.toolbar_layout, 5);
    }
    /**
     * Bits of pending work: 0x1 contactSend changed, 0x2 contactName changed, 0x4
     * contactPhoneNumber changed, 0x8 view model replaced, 0x10 full rebind. Higher bits are only
     * set on the local copy inside executeBindings. The starting value -1 reads as pending until
     * the constructor's invalidateAll narrows it to 0x10, and every access is guarded by
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextInputEditText nameEditText;
    @NonNull
    public final ProgressBar progressBar;
    @Nullable
    public final OnTextChanged phoneTextWatcher;
    @Nullable
    public final OnTextChanged nameTextWatcher;

    public FragmentUserContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped, indices 0 to 5: the bound views take 0 to 4 and the toolbar takes
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentUserContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching the LiveData registration slots
        // 0, 1 and 2 used in executeBindings.
        super(bindingComponent, root, 3
            , (TextInputEditText) bindings[2]
            , (MaterialButton) bindings[3]
            , bindings[5] != null ? ToolbarSimpleBinding.bind((View) bindings[5]) : null
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.nameEditText = (TextInputEditText) bindings[1];
        // Tags placed on bound views so mapping could find them are cleared once each reference is
        // held, and setRootTag then marks the root.
        this.nameEditText.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.phoneEditText.setTag(null);
        this.sendUserContactButton.setTag(null);
        setRootTag(root);
        // The ids 2 and 1 are the sourceId values that _internalCallbackOnTextChanged switches on,
        // so they must match its cases: 1 is the name field and 2 is the phone field.
        this.phoneTextWatcher = new OnTextChanged(this, 2);
        this.nameTextWatcher = new OnTextChanged(this, 1);
        // Sets only the 0x10 bit, which falls inside every mask, so the first executeBindings runs
        // every block, including the one that attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is handled; any other id returns false so the caller
        // knows nothing was applied.
        if (BR.viewModel == variableId) {
            setViewModel((BaseUserContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseUserContactViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of every block mask, so a new view model re-reads all three LiveData and
            // moves the observers onto them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is contactSend, 1 is
        // contactName and 2 is contactPhoneNumber. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onContactSendChanged(fieldId);
            case 1 :
                return onContactNameChanged(fieldId);
            case 2 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            // 0x4 falls in the masks 0x1e and 0x1c, so a phone change recomputes
                            // both the phone text and the button's enabled state.
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onContactSendChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onContactNameChanged(int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so changes arriving during this
            // pass set new bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseUserContactViewModel viewModel = mViewModel;
        LiveData viewModelContactSend = null;
        Result contactSendValue = null;
        boolean contactSendIsLoading = false;
        int progressBarVisibility = 0;
        int sendUserContactButtonVisibility = 0;
        LiveData viewModelContactName = null;
        CharSequence contactName = null;
        boolean contactNameIsNotEmpty = false;
        LiveData viewModelContactPhoneNumber = null;
        CharSequence contactPhoneNumber = null;
        boolean contactPhoneNumberIsNotEmpty = false;
        boolean sendUserContactButtonEnabled = false;

        // 0x1f covers all five input bits, and each inner block then tests its own subset.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 covers contactSend, view model or full rebind. A null anywhere in the chain
            // leaves contactSendIsLoading false, so the button shows and the progress bar hides.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contactSend
                        viewModelContactSend = viewModel.getContactSend();
                    }
                    // Registering a null LiveData in slot 0 still removes the observer from any
                    // earlier one.
                    updateLiveDataRegistration(0, viewModelContactSend);

                    if (viewModelContactSend != null) {
                        // read viewModel.contactSend.getValue()
                        contactSendValue = (Result) viewModelContactSend.getValue();
                    }

                    // read viewModel.contactSend.getValue().status == Status.LOADING
                    contactSendIsLoading = (contactSendValue != null ? contactSendValue.getStatus() : null) == Status.LOADING;
                if((dirtyFlags & 0x19L) != 0) {
                    if(contactSendIsLoading) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80L;
                    }
                }

                    // Example: status LOADING gives the progress bar VISIBLE and the button GONE;
                    // any other status, or no value at all, gives the reverse.
                    progressBarVisibility = ((contactSendIsLoading) ? (View.VISIBLE) : (View.GONE));
                    sendUserContactButtonVisibility = ((contactSendIsLoading) ? (View.GONE) : (View.VISIBLE));
            }

            // 0x1e covers name, phone, view model or full rebind. The phone bit is included
            // because the enabled state needs the name check even when only the phone changed.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contactName
                        viewModelContactName = viewModel.getContactName();
                    }
                    updateLiveDataRegistration(1, viewModelContactName);

                    if (viewModelContactName != null) {
                        // read viewModel.contactName.getValue()
                        contactName = (CharSequence) viewModelContactName.getValue();
                    }

                    // A null value and an empty string both count as empty.
                    contactNameIsNotEmpty = contactName != null && contactName.length() > 0;
                if((dirtyFlags & 0x1eL) != 0) {
                    if(contactNameIsNotEmpty) {
                            // 0x40 marks a non-empty name and gates the phone read below; 0x20
                            // marks an empty one.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // 0x1c covers phone, view model or full rebind, and this read feeds the phone field's
            // text.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contactPhoneNumber
                        viewModelContactPhoneNumber = viewModel.getContactPhoneNumber();
                    }
                    updateLiveDataRegistration(2, viewModelContactPhoneNumber);

                    if (viewModelContactPhoneNumber != null) {
                        // read viewModel.contactPhoneNumber.getValue()
                        contactPhoneNumber = (CharSequence) viewModelContactPhoneNumber.getValue();
                    }
            }
        }
        // the phone number only matters for the button state once a name is entered
        if ((dirtyFlags & 0x40L) != 0) {

                    if (viewModel != null) {
                        viewModelContactPhoneNumber = viewModel.getContactPhoneNumber();
                    }
                    // Reads and registers the phone LiveData again because this block also runs
                    // when only the name changed, in which case the block above was skipped.
                    updateLiveDataRegistration(2, viewModelContactPhoneNumber);

                    if (viewModelContactPhoneNumber != null) {
                        contactPhoneNumber = (CharSequence) viewModelContactPhoneNumber.getValue();
                    }

                    // Stays false when the name is empty, which leaves the button disabled anyway.
                    contactPhoneNumberIsNotEmpty = contactPhoneNumber != null && contactPhoneNumber.length() > 0;
            }
        if ((dirtyFlags & 0x1eL) != 0) {

                    // Example: name "Ann" with phone "" gives false, and name "Ann" with phone
                    // "7701" gives true. An empty name gives false without looking at the phone.
                    sendUserContactButtonEnabled = ((contactNameIsNotEmpty) ? (contactPhoneNumberIsNotEmpty) : (false));
            }
        // 0x1a leaves out the phone bit, so typing in the phone field does not rewrite the name
        // field.
        if ((dirtyFlags & 0x1aL) != 0) {

                TextViewBindingAdapter.setText(this.nameEditText, contactName);
        }
        // Only the full-rebind bit attaches the watchers, so they are set once after construction
        // or invalidateAll, not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

                TextViewBindingAdapter.setTextWatcher(this.nameEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)(this.nameTextWatcher), (TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
                TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)(this.phoneTextWatcher), (TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        // Uses the same mask as the loading computation, so the visibility values applied here are
        // always the ones just computed.
        if ((dirtyFlags & 0x19L) != 0) {

                this.progressBar.setVisibility(progressBarVisibility);
                this.sendUserContactButton.setVisibility(sendUserContactButtonVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // TextViewBindingAdapter.setText returns early when the text is unchanged, so a
                // value echoed back after the watcher fired does not reset the field.
                TextViewBindingAdapter.setText(this.phoneEditText, contactPhoneNumber);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

                this.sendUserContactButton.setEnabled(sendUserContactButtonEnabled);
        }
    }

    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        switch(sourceId) {
            case 1: {
                BaseUserContactViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onNameTextChanged(callbackArg_0);
                }
                break;
            }
            case 2: {
                BaseUserContactViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPhoneTextChanged(callbackArg_0);
                }
                break;
            }
        }
    }
}
