/*
 * Drives an online-SIM order screen from a BaseOrderInfoViewModel: the validateSimResult LiveData
 * decides whether orderFrame is shown, and the same view model is forwarded to the included
 * contact binding. Bits in mDirtyFlags record an include change (1), a LiveData change (2), a new
 * view model (4) and invalidateAll (8). executeBindings applies these bits through masks 14 and 12
 * and then runs the include's pending bindings. Invalidation, pending checks and the lifecycle
 * owner are all passed on to includedContact, so both bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import my.beeline.selfservice.entity.Result;
import my.beeline.selfservice.entity.Status;
import my.beeline.selfservice.ui.buynumber.onlinesim.BaseOrderInfoViewModel;

public final class OnlineSimOrderInfoBinding extends OrderInfoFrameBinding {

    /**
     * Declares that the view at binding index 1 includes one layout whose binding sits in slot 4,
     * while sViewsWithIds maps one view id to slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    /**
     * Receives its views already resolved and hands them to the base class, without mapping or
     * invalidating anything here.
     */
    public OnlineSimOrderInfoBinding(DataBindingComponent bindingComponent, View root, OrderInfoViewDataBinding includedContact, FrameLayout orderFrame, ToolbarBinding2 includedStatus) {
        super(bindingComponent, root, includedContact, orderFrame, includedStatus);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BaseOrderInfoViewModel viewModel = this.viewModel;
        int isLoading = 0;
        // Mask 14 covers bits 2, 4 and 8: a new LiveData value, a new view model or a full
        // invalidation.
        long dirtyFlagsOrInvalidated = dirtyFlags & 14L;
        LiveData liveData = null;
        if (dirtyFlagsOrInvalidated != 0L) {
            if (viewModel != null) {
                liveData = viewModel.validateSimResult();
            }

            // Local field id 1 is the LiveData; id 0 belongs to the included contact binding.
            this.updateLiveDataRegistration(1, liveData);
            Result result = liveData != null ? (Result) liveData.getValue() : null;
            Status status = result != null ? result.getStatus() : null;
            // Example: status LOADING gives VISIBLE, while any other status, or no result at all,
            // gives GONE.
            isLoading = status == Status.LOADING ? 1 : 0;
            if (dirtyFlagsOrInvalidated != 0L) {
                dirtyFlags |= isLoading != 0 ? 32L : 16L;
            }

            // The frame is only shown while the validation is loading
            isLoading = isLoading != 0 ? View.VISIBLE : View.GONE;
        }

        // Mask 12 (new view model or invalidation) forwards the view model, so a LiveData change
        // on its own leaves the include untouched.
        if ((dirtyFlags & 12L) != 0L) {
            this.includedContact.setViewModel(viewModel);
        }

        if ((dirtyFlags & 14L) != 0L) {
            this.orderFrame.setVisibility(isLoading);
        }

        // Runs the include's own pending work in the same pass, right after it may have received
        // the view model.
        ViewDataBinding.executeBindingsOn(this.includedContact);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the include counts too, so the answer covers both bindings.
        return this.includedContact.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        // Invalidates the include as well, so a full refresh redraws both layouts.
        this.includedContact.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its LiveData observers follow the same lifecycle.
        this.includedContact.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                OrderInfoViewDataBinding changedContact = (OrderInfoViewDataBinding) object;
                // A change reported by the included binding is recorded as bit 1 through
                // onChangeValidationResult.
                return this.onChangeValidationResult(fieldId);
            }
            case 1: {
                MutableLiveData validateSimResult = (MutableLiveData) object;
                // Field id 0 on the LiveData means its value changed; it sets bit 2, which mask 14
                // picks up.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 2L;
                        return true;
                    }
                }
                return false;
            }
            default:
                return false;
        }
    }

    public final boolean onChangeValidationResult(int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public final void setViewModel(BaseOrderInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 4 falls inside both masks, so the next pass re-reads the LiveData and forwards
            // the view model.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (6 == variableId) {
            this.setViewModel((BaseOrderInfoViewModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"enter_imsi_layout"}, new int[]{4}, new int[]{2131558568});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363387, 3);
    }
}
