/*
 * Shows or hides a frame inside the order info layout depending on whether the view model's order
 * info holds a result. Setting the view model, or a change of that value, sets a dirty bit.
 * executeBindings takes and clears the bits, re-registers the value in slot 0, then makes the
 * frame visible while the value is null and gone once any result arrives.
 */
package app.databinding;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import my.beeline.selfservice.entity.Result;
import my.beeline.selfservice.ui.buynumber.onlinesim.BaseOrderInfoViewModel;

public final class OrderInfoBindingImpl extends OrderInfoBinding {
    /**
     * Pending-change bits: 1 order info changed, 2 view model replaced, 4 full rebind; 7 is their
     * union.
     */
    public long mDirtyFlags = -1;
    /**
     * Maps view ids to slots so mapBindings can place views that have no expressions; slot 2 feeds
     * the included toolbar and slot 5 the button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout mboundView1;

    // Views with ids that carry no binding expressions
    static {
        sViewsWithIds.put(2131363387, 2);
        sViewsWithIds.put(2131362977, 3);
        sViewsWithIds.put(2131363250, 4);
        sViewsWithIds.put(2131363185, 5);
        sViewsWithIds.put(2131363076, 6);
    }

    public OrderInfoBindingImpl(View _root, DataBindingComponent bindingComponent) {
        this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 7, null, sViewsWithIds));
    }

    private OrderInfoBindingImpl(View _root, DataBindingComponent bindingComponent, Object[] bindMapping) {
        // If slot 2 is empty, included becomes null instead of failing.
        super(bindingComponent, _root, (MaterialButton) bindMapping[5], bindMapping[2] != null ? ToolbarBinding2.bind((View) bindMapping[2]) : null);
        ((LinearLayout) bindMapping[0]).setTag(null);
        // Slot 1 is the only view that executeBindings updates, so it gets its own field.
        this.mboundView1 = (FrameLayout) bindMapping[1];
        this.mboundView1.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseOrderInfoViewModel viewModel = this.viewModel;
        int visibility = View.VISIBLE;
        // Any of the three bits triggers a full recompute, since only one value depends on them.
        if ((dirtyFlags & 7) != 0) {
            // A null view model yields no holder, which unregisters slot 0 and leaves the frame
            // visible.
            LiveData info = viewModel != null ? viewModel.orderInfo() : null;
            updateLiveDataRegistration(0, info);
            Result result = info != null ? (Result) info.getValue() : null;
            // Only a null value counts as loading; a Result of any status hides the frame. For
            // example, a null value gives VISIBLE and any Result gives GONE.
            boolean loading = result == null;
            if ((dirtyFlags & 7) != 0) {
                if (loading) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // The container stays visible only until the order info arrives
            if (!loading) {
                visibility = View.GONE;
            }
        }
        if ((dirtyFlags & 7) != 0) {
            this.mboundView1.setVisibility(visibility);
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
            // Bit 4 alone is enough because the 7 mask includes it.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other index reports no change.
        if (index != 0) {
            return false;
        }
        MutableLiveData info = (MutableLiveData) object;
        // Only fieldId 0 counts as a change of the order info.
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
        setViewModel((BaseOrderInfoViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(BaseOrderInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 falls inside the 7 mask, so a new view model re-registers slot 0 and
            // recomputes visibility.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
}
