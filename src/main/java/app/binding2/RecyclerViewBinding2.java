/*
 * Data binding for a RecyclerView screen that updates no views. executeBindings only clears the
 * mark set by invalidateAll, hasPendingBindings reports whether that mark is set, and setVariable
 * type-checks variables 2, 4 and 1 without keeping them.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.invoice.InvoiceInfo;
import app.invoice.InvoiceState;

public final class RecyclerViewBinding2 extends RecyclerBindingBase {
  /**
   * Maps one view id to binding slot 1.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(2131363165, 1);
  }

  public long dirtyFlags;

  public RecyclerViewBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      RecyclerView list) {
    super(bindingComponent, root, list);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 8 is only a nonzero mark; only whether dirtyFlags is zero is ever tested.
        dirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if(dirtyFlags == 0) {
          return false;
        }
    }
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    // Returns true for ids 2, 4 and 1 and false otherwise. A wrong type throws ClassCastException,
    // and a null for id 4 throws NullPointerException on unboxing.
    boolean variableSet = true;
    // The variables are not bound to any view; only their types are checked.
    if (2 == variableId) {
      InvoiceInfo item = (InvoiceInfo) variable;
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
