/*
 * Concrete binding for fragment_detailing_list that locates the RecyclerView once at construction
 * and otherwise keeps only a dirty-flag word, since it stores no variables and observes no fields.
 * invalidateAll marks it dirty and requests a rebind, and executeBindings just clears the flag.
 */
package my.beeline.hub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import my.beeline.hub.R;

public class FragmentDetailingListBindingImpl extends FragmentDetailingListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the RecyclerView id to slot 1 of the array that mapBindings fills; slot 0 holds the
        // root, which is why the array size passed is 2.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public FragmentDetailingListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentDetailingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 and
     * executeBindings resets it to 0, which is the value hasPendingBindings tests.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
