/*
 * Concrete binding for the one-time services layout. It finds its twelve id-bearing views with
 * mapBindings and passes them to the parent constructor in parameter order. It declares no
 * variables and observes no fields, so its binding cycle only tracks whether a rebind is pending.
 * The constructor calls invalidateAll, which sets mDirtyFlags and requests a rebind;
 * executeBindings later clears the flags without changing any view. Flag reads and writes inside
 * the methods are synchronized on the instance.
 */
package my.beeline.hub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import my.beeline.hub.R;

public class AdapterServicesOneTimeBindingImpl extends AdapterServicesOneTimeBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for
        // the root. For example, R.id.btn_buy goes to slot 5, which the private constructor casts
        // to MaterialButton and passes as btnBuy.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_single_button, 1);
        sViewsWithIds.put(R.id.single_button, 2);
        sViewsWithIds.put(R.id.buttons, 3);
        sViewsWithIds.put(R.id.layout_buy, 4);
        sViewsWithIds.put(R.id.btn_buy, 5);
        sViewsWithIds.put(R.id.tv_title_buy, 6);
        sViewsWithIds.put(R.id.layout_exchange, 7);
        sViewsWithIds.put(R.id.btn_exchange, 8);
        sViewsWithIds.put(R.id.tv_title_exchange, 9);
        sViewsWithIds.put(R.id.layout_transfer, 10);
        sViewsWithIds.put(R.id.btn_transfer, 11);
        sViewsWithIds.put(R.id.tv_title_transfer, 12);
    }

    public AdapterServicesOneTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root in slot 0 plus the twelve mapped views in slots 1 through
        // 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private AdapterServicesOneTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The bindings indices must match
        // sViewsWithIds: changing a slot there without changing it here passes the wrong view or
        // causes a ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view can
        // find it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind as soon as it is created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit used. Any nonzero value makes hasPendingBindings report
                // true until executeBindings resets the flags to 0.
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
        // Returns true for every variableId without storing anything; this binding has no variable
        // fields to assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation, because the local field count is 0, so there
        // is never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state. No view is updated because there are no
            // bound expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
