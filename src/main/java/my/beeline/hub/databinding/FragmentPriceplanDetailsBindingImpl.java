/*
 * Implements the details binding. It applies no values of its own: its only tracked state is the
 * nested loading binding and a dirty-flag word. The public constructor runs mapBindings to fill a
 * 14-slot array from the include table and the id-to-slot map. The private constructor then casts
 * each slot into the superclass fields and registers the nested binding. invalidateAll and
 * onFieldChange set bits in mDirtyFlags under this object's lock, and executeBindings clears them
 * and forwards the work to the nested binding.
 */
package my.beeline.hub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.BR;
import my.beeline.hub.R;

public class FragmentPriceplanDetailsBindingImpl extends FragmentPriceplanDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 14 slots: index 0 is the root, 1 the include, and 2 to 13 the views mapped in
        // sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Declares that the view in slot 0 holds the include tagged merge_loading_3. Its binding
        // goes to slot 1 and is inflated from R.layout.merge_loading_3.
        sIncludes.setIncludes(0, 
            new String[] {"merge_loading_3"},
            new int[] {1},
            new int[] {R.layout.merge_loading_3});
        // Maps each view id to its slot in the bindings array. For example, R.id.btn_action goes
        // to slot 12, which the private constructor passes as btnAction.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bundles_rv, 2);
        sViewsWithIds.put(R.id.tv_bonus_long_description, 3);
        sViewsWithIds.put(R.id.llOfferPaymentActions, 4);
        sViewsWithIds.put(R.id.fee_date_tv, 5);
        sViewsWithIds.put(R.id.tv_old_amount, 6);
        sViewsWithIds.put(R.id.rv_included_services, 7);
        sViewsWithIds.put(R.id.fee_layout, 8);
        sViewsWithIds.put(R.id.fee_label_tv, 9);
        sViewsWithIds.put(R.id.fee_amount_tv, 10);
        sViewsWithIds.put(R.id.btn_connect, 11);
        sViewsWithIds.put(R.id.btn_action, 12);
        sViewsWithIds.put(R.id.llSebMember, 13);
    }

    public FragmentPriceplanDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentPriceplanDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, loadingProgress, whose local field
        // id 0 is the case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[12]
            , (MaterialButton) bindings[11]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[8]
            , (LinearLayout) bindings[4]
            , (MergeLoading3Binding) bindings[1]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[13]
            );
        // Registers the nested binding so its changes reach onFieldChange and its pending work
        // counts in hasPendingBindings.
        setContainedBinding(this.loadingProgress);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root is tagged with this binding after the layout's own tag on slot 0 was cleared,
        // so the binding can be looked up from the view later.
        setRootTag(root);
        // This runs after the field initializers, so mDirtyFlags goes from all bits set to 0x2
        // before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed. Bit 0x2 is the invalidate-all flag and replaces
                // any bit already pending.
                mDirtyFlags = 0x2L;
        }
        loadingProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that writers hold. The nested binding is
            // asked only when this one has nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes the same lifecycle.
        loadingProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingProgress((MergeLoading3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingProgress(MergeLoading3Binding LoadingProgress, int fieldId) {
        // Only a change of the whole nested object (BR._all) sets bit 0x1. Any other field id
        // returns false and leaves the flags as they were.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before forwarding, so a change that arrives during the nested
            // rebind sets a bit again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadingProgress);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingProgress
        flag 1 (0x2L): null
    flag mapping end*/
}
