/*
 * Implements the data binding for merge_loading_3, a layout with no variables, observable fields
 * or ID-mapped views. Construction maps the root into a one-slot array, clears the tag on the root
 * FrameLayout, stores this binding on the root and marks it dirty. The dirty flag is the only
 * state, cleared by executeBindings.
 */
package my.beeline.hub.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class MergeLoading3BindingImpl extends MergeLoading3Binding {

    public MergeLoading3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has size 1 with no include or ID tables, so only slot 0, the root view, is
        // filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private MergeLoading3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The next line assumes bindings[0] is a FrameLayout; a root of another type throws
        // ClassCastException.
        super(bindingComponent, root, 0
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // This records this binding on the root, so later lookups for the same view return this
        // object instead of building a new one.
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
            return true;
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
     * This initializer runs only after the super constructor returns. Until invalidateAll sets the
     * flags to 0x1, every bit is set, and hasPendingBindings reports true until executeBindings
     * clears them.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
