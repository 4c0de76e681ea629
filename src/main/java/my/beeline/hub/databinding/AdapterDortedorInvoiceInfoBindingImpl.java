/*
 * Concrete binding for the invoice info card. The constructor gathers the root and the
 * RecyclerView into a two-slot array, passes the RecyclerView up, tags the root with this binding
 * and marks it dirty. The setters store the variables, and executeBindings clears the dirty mask
 * without touching views. mDirtyFlags is read and written only under a lock on the binding.
 */
package my.beeline.hub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import my.beeline.hub.BR;
import my.beeline.hub.R;
import my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.InvoiceInfo;
import my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.RecyclerItemInvoiceCallback;

public class AdapterDortedorInvoiceInfoBindingImpl extends AdapterDortedorInvoiceInfoBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // rv_details takes slot 1, because slot 0 always holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_details, 1);
    }

    public AdapterDortedorInvoiceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2: the root and rv_details.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private AdapterDortedorInvoiceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable object is watched.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags nonzero, so a newly built binding reports pending bindings until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with a single bit; hasPendingBindings only
                // tests zero against nonzero.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one in invalidateAll and executeBindings, so this read sees their
        // latest write.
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
        if (BR.item == variableId) {
            setItem((InvoiceInfo) variable);
        }
        else if (BR.position == variableId) {
            // Unboxing means a null value for position throws NullPointerException, and any
            // non-Integer throws ClassCastException.
            setPosition((int) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((RecyclerItemInvoiceCallback) variable);
        }
        else {
            // Returns false for an id that has no variable in this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable InvoiceInfo Item) {
        this.mItem = Item;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
    }

    @Override
    public void setCallback(@Nullable RecyclerItemInvoiceCallback Callback) {
        this.mCallback = Callback;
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
