/*
 * Data binding for a dialog layout with one included layout and no bound variables of its own. Its
 * only tracked state is dirtyFlags, and executeBindings, hasPendingBindings, invalidateAll and
 * setLifecycleOwner each also reach loadingInclude, so the included binding is refreshed, checked
 * and kept on the same lifecycle owner together with this one.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ExtendedDialogBindingImpl extends BaseDialogBinding {
    /**
     * Declares 13 mapped views, with the layout named merge_loading_3 included at index 1 inside
     * the view at index 0.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    /**
     * Maps eleven view ids to indexes 2 to 12 of the mapped view array.
     */
    public static final SparseIntArray SPARSE_INT_ARRAY;
    /**
     * Bit 1 marks a change reported through slot 0, bit 2 a full invalidation.
     */
    public long dirtyFlags;

    public ExtendedDialogBindingImpl(DataBindingComponent component, View root, MaterialButton positiveButton, MaterialButton negativeButton, RecyclerView recyclerView, TextView titleView, TextView messageView, TextView captionView, RelativeLayout contentLayout, LinearLayout footerLayout, BaseScreenBinding loadingInclude, RecyclerView recyclerView2, TextView emptyView, TextView errorView) {
        super(component, root, positiveButton, negativeButton, recyclerView, titleView, messageView, captionView, contentLayout, footerLayout, loadingInclude, recyclerView2, emptyView, errorView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Own flags are cleared before the included binding executes its pending work.
        ViewDataBinding.executeBindingsOn(loadingInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own bits are read under the lock; when none is set, the included binding's answer
        // decides the result, and it is asked outside the lock.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return loadingInclude.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any bit 1 that was already set.
            dirtyFlags = 2L;
        }
        loadingInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Only slot 0 is handled, its object treated as a BaseScreenBinding; any other slot returns
     * false.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int arg) {
        switch(i) {
            case 0:
                return onChangeLoadingInclude((BaseScreenBinding) obj, arg);
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        loadingInclude.setLifecycleOwner(owner);
    }

    /**
     * Accepts every variable id and value and stores nothing, so the caller always sees success.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    /**
     * Only arg 0 sets bit 1 and returns true; any other arg leaves the flags alone and reports the
     * change as unhandled.
     */
    private boolean onChangeLoadingInclude(BaseScreenBinding binding, int flag) {
        if (flag != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(13);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"merge_loading_3"}, new int[]{1}, new int[]{2131558920});
        SPARSE_INT_ARRAY = new SparseIntArray();
        SPARSE_INT_ARRAY.put(2131362060, 2);
        SPARSE_INT_ARRAY.put(2131363496, 3);
        SPARSE_INT_ARRAY.put(2131362793, 4);
        SPARSE_INT_ARRAY.put(2131362520, 5);
        SPARSE_INT_ARRAY.put(2131363557, 6);
        SPARSE_INT_ARRAY.put(2131363168, 7);
        SPARSE_INT_ARRAY.put(2131362522, 8);
        SPARSE_INT_ARRAY.put(2131362521, 9);
        SPARSE_INT_ARRAY.put(2131362518, 10);
        SPARSE_INT_ARRAY.put(2131362024, 11);
        SPARSE_INT_ARRAY.put(2131362010, 12);
    }
}
