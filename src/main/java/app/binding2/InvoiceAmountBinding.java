/*
 * Data binding for an invoice amount row whose views are held by BaseInvoiceBinding; it binds
 * nothing, so executeBindings only clears the pending mark. invalidateAll sets that mark and
 * requests a rebind, hasPendingBindings reports it until the next executeBindings, and setVariable
 * accepts three variable ids without using their values.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.invoice.InvoiceState;
import my.beeline.hub.data.models.velviVia.service.custom.InvoiceItem;
import my.beeline.hub.libraries.edittext.amount.AmountEditText;

public final class InvoiceAmountBinding extends BaseInvoiceBinding {
  /**
   * Maps four view ids to binding slots 1 to 4.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(2131362032, 1);
    viewIdMap.put(2131363597, 2);
    viewIdMap.put(2131362434, 3);
    viewIdMap.put(2131363530, 4);
  }

  public long mDirtyFlags;

  public InvoiceAmountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      ImageButton button, AmountEditText amount, TextView exchangedAmount) {
    super(bindingComponent, root, button, amount, exchangedAmount);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 8 is only a nonzero mark; nothing here tests its bits, only whether mDirtyFlags is zero.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    // Returns true for ids 5, 4 and 1 and false for any other. A value of the wrong type throws
    // ClassCastException, and a null for id 4 throws NullPointerException when it is unboxed.
    boolean variableSet = true;
    // The variables are not bound to any view; only their types are checked.
    if (5 == variableId) {
      InvoiceItem item = (InvoiceItem) variable;
    } else if (4 == variableId) {
      ((Integer) variable).intValue();
    } else if (1 == variableId) {
      InvoiceState state = (InvoiceState) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
