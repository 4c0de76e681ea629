/*
 * Implements the data binding for layout_request_phone_contact. The layout has no variables and no
 * observable fields, so binding is reduced to dirty-flag bookkeeping. Construction runs
 * mapBindings over the root to fill a two-slot array, hands the views to the parent constructor,
 * tags the root with this binding and marks it dirty. executeBindings only clears the flag.
 */
package my.beeline.hub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import my.beeline.hub.R;

public class LayoutRequestPhoneContactBindingImpl extends LayoutRequestPhoneContactBinding {

    /**
     * This maps view IDs to slots in the bindings array. R.id.btn_request goes to slot 1, and slot
     * 0 is left for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_request, 1);
    }

    public LayoutRequestPhoneContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of size 2, with no include layouts. Slot 0
        // receives the root and slot 1 the view whose ID is in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private LayoutRequestPhoneContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // This clears the tag on the root LinearLayout, which is the same view passed as
        // layoutPhoneContact.
        this.layoutPhoneContact.setTag(null);
        // This stores this binding on the root view, so a later lookup of the binding for that
        // view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because there is no variable whose changes need a separate
                // flag.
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
        // There are no expressions to evaluate, so running the bindings only resets the dirty
        // state. After this, hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Java runs this initializer after the super constructor returns and before the rest of the
     * private constructor. The flags therefore start as all ones, and invalidateAll then narrows
     * them to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
