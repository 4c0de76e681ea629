/*
 * Binds a CatalogViewModel2's isLoading flag to the visibility of one FrameLayout in a layout that
 * holds a RecyclerView. Three dirty bits drive rebinding: 1 when isLoading reports a change
 * through onFieldChange, 2 when setViewModel replaces the model, and 4 from invalidateAll.
 * executeBindings takes and clears those bits under the lock, registers isLoading in slot 0, and
 * writes the visibility when any of the three bits is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import my.beeline.hub.ui.common.base.BaseViewModel;
import dortedor.CatalogViewModel2;

public final class RecyclerContainerBinding extends RecyclerViewBinding {

    /**
     * Maps the IDs of views that have no binding expressions to slots 2 and 3 of the array that
     * mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so every bit is set and hasPendingBindings is true until the constructor's
     * invalidateAll replaces the value with 4.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;

    static {
        sViewsWithIds.put(2131363311, 2);
        sViewsWithIds.put(2131363106, 3);
    }

    public RecyclerContainerBinding(View view, DataBindingComponent component) {
        // The four slots are the root ConstraintLayout at 0, mboundView0 at 1 and the two
        // ID-mapped views at 2 and 3.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private RecyclerContainerBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (RecyclerView) bindings[3]);
        NestedScrollView scrollView = (NestedScrollView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView0 = (FrameLayout) bindings[1];
        mboundView0.setTag(null);
        // invalidateAll runs last, so the first pass sees bit 4 and binds mboundView0 even before
        // a view model is set.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setViewModel(CatalogViewModel2 viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 falls within the 0x7 mask, so the next executeBindings re-reads isLoading from
            // the new model.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelFieldtwoBooleanViewGONEViewVISIBLE = 0;
        BaseViewModel viewModel = mViewModel;

        ObservableBoolean viewModelFieldtwoBoolean = null;


        if ((dirtyFlags & 0x7L) != 0) {

                    viewModelFieldtwoBoolean = (viewModel != null) ? viewModel.isLoading : null;
                    // Registering slot 0 makes later isLoading changes arrive in onFieldChange
                    // with localFieldId 0. A null model registers null.
                    updateRegistration(0, viewModelFieldtwoBoolean);

                    boolean viewModelFieldtwoBooleanGet = false;

                    if ((viewModelFieldtwoBoolean != null)) {
                        viewModelFieldtwoBooleanGet = viewModelFieldtwoBoolean.get();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelFieldtwoBooleanGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // For example, if isLoading is true the FrameLayout becomes VISIBLE. If it is
                    // false, or the model or field is null, it becomes GONE.
                    viewModelFieldtwoBooleanViewGONEViewVISIBLE = viewModelFieldtwoBooleanGet ?
                            android.view.View.VISIBLE :
                            android.view.View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setVisibility(viewModelFieldtwoBooleanViewGONEViewVISIBLE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which is safe because bit 4 alone satisfies the 0x7 mask
            // that every write checks.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ObservableBoolean observable = (ObservableBoolean) object;
        // Only fieldId 0 marks the view dirty. Returning true reports that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 6 is accepted, which is the same id setViewModel announces. A value
        // that is not a CatalogViewModel2 throws ClassCastException.
        if (6 == variableId) {
            setViewModel((CatalogViewModel2) variable);
            return true;
        }
        return false;
    }

}
