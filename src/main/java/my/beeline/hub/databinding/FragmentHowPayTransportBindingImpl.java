/*
 * Concrete binding for the how-to-pay-for-transport layout that maps view ids to array slots and
 * tracks one dirty flag. The public constructor collects the root and ten id-bearing views into an
 * 11-slot array through mapBindings and sViewsWithIds, and the private constructor casts each slot
 * into the matching superclass field. Rebinding is driven by mDirtyFlags: invalidateAll sets it to
 * 1 and requests a rebind, hasPendingBindings reports whether it is nonzero, and executeBindings
 * clears it without touching any view.
 */
package my.beeline.hub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHowPayTransportBindingImpl extends FragmentHowPayTransportBinding  {

    // maps view ids to their index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(my.beeline.hub.R.id.sv_main, 1);
        sViewsWithIds.put(my.beeline.hub.R.id.iv_step1, 2);
        sViewsWithIds.put(my.beeline.hub.R.id.tv_step1_title, 3);
        sViewsWithIds.put(my.beeline.hub.R.id.tv_step1_description, 4);
        sViewsWithIds.put(my.beeline.hub.R.id.iv_step2, 5);
        sViewsWithIds.put(my.beeline.hub.R.id.tv_step2_title, 6);
        sViewsWithIds.put(my.beeline.hub.R.id.tv_step2_description, 7);
        sViewsWithIds.put(my.beeline.hub.R.id.iv_step3, 8);
        sViewsWithIds.put(my.beeline.hub.R.id.tv_step3_title, 9);
        sViewsWithIds.put(my.beeline.hub.R.id.tv_step3_description, 10);
    }

    public FragmentHowPayTransportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 holds the root and slots 1 to 10 hold the views listed in sViewsWithIds. The null
        // argument means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentHowPayTransportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, iv_step1
        // maps to index 2, so bindings[2] becomes ivStep1. tv_step1_title at 3 becomes
        // tvStep1Title but is passed after the description at 4. The 0 means no local observable
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // The FrameLayout in slot 0 has its tag cleared just above; setRootTag then attaches this
        // binding to root so the view can be matched back to it.
        setRootTag(root);
        // Marks everything dirty so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed in, since bit 0 is the only flag this
                // binding sets.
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
            // Every variableId is reported as set, and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll makes hasPendingBindings turn false
            // once a pass has run; no views are updated.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set until the constructor's invalidateAll narrows it to 1. It is
     * read and written under this object's lock.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
