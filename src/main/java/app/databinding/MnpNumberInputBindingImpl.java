/*
 * Applies the number input screen's view model to its views through a set of dirty bits. Setting
 * the view model, or a change in either observed value, sets a bit. executeBindings takes and
 * clears the bits under the lock, reads the phone number and input result from the view model, and
 * registers them in slots 0 and 1. It then updates only the views whose inputs changed. Text edits
 * and label clicks go back to the view model through two listener objects that the constructor
 * creates once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import callback.ClickListener;
import callback.DeliveryFormCallback;
import my.beeline.selfservice.entity.Result;
import my.beeline.selfservice.entity.Status;
import my.beeline.selfservice.ui.mnp.numberinput.MNPNumberInputViewModel;

public final class MnpNumberInputBindingImpl extends MnpNumberInputBinding implements DeliveryFormCallback.TextChangeListener, ClickListener.Listener {
    public final ClickListener initiateClickListener;
    /**
     * Pending-change bits: 1 phone number, 2 input result, 4 view model replaced, 8 full rebind;
     * executeBindings reads and clears them.
     */
    public long mDirtyFlags = -1;
    public final DeliveryFormCallback phoneTextWatcher;
    /**
     * Maps view resource ids to their slots in the bindings array so mapBindings can place views
     * that have ids but no expressions; slot 4 feeds the included toolbar and slot 6 the input
     * layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Views with ids that carry no binding expressions
    static {
        sViewsWithIds.put(2131363387, 4);
        sViewsWithIds.put(2131362868, 5);
        sViewsWithIds.put(2131362941, 6);
    }

    public MnpNumberInputBindingImpl(View _root, DataBindingComponent bindingComponent) {
        // The 7 is the length of the slot array that mapBindings fills from the view tree.
        this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 7, null, sViewsWithIds));
    }

    private MnpNumberInputBindingImpl(View _root, DataBindingComponent bindingComponent, Object[] bindMapping) {
        // If slot 4 is empty, included becomes null instead of failing to bind.
        super(bindingComponent, _root, (TextView) bindMapping[2], (TextInputEditText) bindMapping[1], (TextInputLayout) bindMapping[6], (ProgressBar) bindMapping[3], bindMapping[4] != null ? ToolbarBinding2.bind((View) bindMapping[4]) : null);
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.label.setTag(null);
        ((ConstraintLayout) bindMapping[0]).setTag(null);
        this.input.setTag(null);
        this.progress.setTag(null);
        setRootTag(_root);
        // Ids 1 and 2 come back as the index argument of onTextChanged and onClick; both methods
        // ignore it because each has a single source.
        this.phoneTextWatcher = new DeliveryFormCallback(this, 1);
        this.initiateClickListener = new ClickListener(this, 2);
        // Sets bit 8 so the first executeBindings attaches the listeners and applies every value.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and resetting the bits under the lock means a change flagged during this pass
        // schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MNPNumberInputViewModel viewModel = this.viewModel;
        String phone = null;
        int labelVisibility = 0;
        int progressVisibility = 0;
        // 15 is 1|2|4|8; if none of these bits is set, nothing is read from the view model.
        if ((dirtyFlags & 15) != 0) {
            // 13 is 1|4|8. For example, setViewModel alone gives 4, and 4 & 13 = 4, so the text is
            // refreshed; a result change alone gives 2, and 2 & 13 = 0, so it is skipped.
            if ((dirtyFlags & 13) != 0) {
                androidx.lifecycle.L_2 phoneNumber;
                if (viewModel != null) {
                    phoneNumber = viewModel.getPhoneNumber();
                } else {
                    phoneNumber = null;
                }
                // Re-registering slot 0 moves observation to the new view model's holder, or drops
                // it when that is null; later changes arrive in onFieldChange with index 0.
                updateLiveDataRegistration(0, phoneNumber);
                phone = phoneNumber != null ? (String) phoneNumber.getValue() : null;
            }
            // 14 is 2|4|8: the result changed, the view model was replaced, or a full rebind was
            // requested.
            if ((dirtyFlags & 14) != 0) {
                androidx.lifecycle.L_2 numberInputResult = viewModel != null ? viewModel.getNumberInputResult() : null;
                updateLiveDataRegistration(1, numberInputResult);
                Result result = numberInputResult != null ? (Result) numberInputResult.getValue() : null;
                // A null view model, holder, result or status counts as not loading.
                boolean isLoading = (result != null ? result.getStatus() : null) == Status.LOADING;
                if ((dirtyFlags & 14) != 0) {
                    if (isLoading) {
                        dirtyFlags |= 32;
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 16;
                        dirtyFlags |= 64;
                    }
                }
                // The label is hidden and the progress shown while loading
                labelVisibility = isLoading ? 8 : 0;
                progressVisibility = isLoading ? 0 : 8;
            }
        }
        // Only invalidateAll sets bit 8, so the listeners are attached on the first pass and after
        // full invalidations, not on every data change.
        if ((dirtyFlags & 8) != 0) {
            this.label.setOnClickListener(this.initiateClickListener);
            // The watcher fills only the on-text-changed slot; the before, after and
            // inverse-listener slots stay null.
            TextViewBindingAdapter.setTextWatcher(this.input, null, this.phoneTextWatcher, null, null);
        }
        if ((dirtyFlags & 14) != 0) {
            this.label.setVisibility(labelVisibility);
            this.progress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 13) != 0) {
            // TextViewBindingAdapter.setText skips the write when the field already shows the same
            // text, so echoing a typed number back from the view model does not reset the field.
            TextViewBindingAdapter.setText(this.input, phone);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because both the 13 mask and the 14 mask
            // include bit 8, so every value is recomputed.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // index is the slot passed to updateLiveDataRegistration: 0 for the phone number, 1 for
        // the input result.
        switch (index) {
            case 0:
                androidx.lifecycle.P_2 phoneNumber = (androidx.lifecycle.P_2) object;
                return onChangePhoneNumber(fieldId);
            case 1:
                androidx.lifecycle.P_2 numberInputResult = (androidx.lifecycle.P_2) object;
                // Only fieldId 0 counts as a change; any other id reports nothing to rebind.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    public final boolean onChangePhoneNumber(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id other than 6 returns false, so the caller knows this binding did not take the
        // variable.
        if (6 != variableId) {
            return false;
        }
        setViewModel((MNPNumberInputViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(MNPNumberInputViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 falls inside both the 13 and 14 masks, so a new view model refreshes both the
            // text and the visibility.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void onTextChanged(int index, CharSequence text) {
        MNPNumberInputViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Each edit reaches the view model as typed; edits are dropped while no view model is
            // set.
            viewModel.onPhoneTextChanged(text);
        }
    }

    @Override
    public final void onClick(int index) {
        MNPNumberInputViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // A label click calls initiateMnp; it is ignored while no view model is set.
            viewModel.initiateMnp();
        }
    }
}
