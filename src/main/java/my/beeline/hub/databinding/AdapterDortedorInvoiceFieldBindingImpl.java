/*
 * Concrete binding for the invoice field row. The constructor gathers the root and four views into
 * an array by slot, passes the views to the base class, tags the root and marks the binding dirty.
 * The setters only store their values, and executeBindings only clears the dirty mask, so no view
 * is written from the variables here. mDirtyFlags is shared state, read and written only while
 * holding a lock on the binding.
 */
package my.beeline.hub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import my.beeline.hub.BR;
import my.beeline.hub.R;
import my.beeline.hub.data.models.beeline_pay.service.custom.InvoiceItem;
import my.beeline.hub.libraries.edittext.amount.AmountEditText;
import my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.RecyclerItemInvoiceCallback;

public class AdapterDortedorInvoiceFieldBindingImpl extends AdapterDortedorInvoiceFieldBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
        // so the four views take slots 1 through 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_info, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.tv_error_message, 4);
    }

    public AdapterDortedorInvoiceFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private AdapterDortedorInvoiceFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable object is watched and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (AmountEditText) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        ((CardView) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero mask makes hasPendingBindings return true until executeBindings
                // clears it.
                mDirtyFlags = 0x8L;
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
        if (BR.uiField == variableId) {
            setUiField((InvoiceItem) variable);
        }
        else if (BR.position == variableId) {
            // Unboxes the Integer, so a null value for position throws NullPointerException.
            setPosition((int) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((RecyclerItemInvoiceCallback) variable);
        }
        else {
            // Unknown ids are reported as not set rather than thrown.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiField(@Nullable InvoiceItem UiField) {
        this.mUiField = UiField;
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
            // Clearing the mask is the only effect; the stored variables are not read.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
