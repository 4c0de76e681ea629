/*
 * Concrete data binding for a layout whose only passed view is a recycler view, which goes to
 * RecyclerBinding. It binds no variables and tracks pending work in one dirty-flag word that
 * invalidateAll sets and executeBindings clears.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerSectionBinding extends RecyclerBinding {
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  public long dirtyFlags;

  // maps view ids to their binding indexes
  static {
    // The table holds one entry, mapping a single view id to index 1.
    viewIdIndex.put(2131363105, 1);
  }

  public RecyclerSectionBinding(DataBindingComponent bindingComponent, View view,
      RecyclerView recyclerView) {
    super(bindingComponent, view, recyclerView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Setting bit 0 makes hasPendingBindings return true; requestRebind then schedules
        // executeBindings, which resets the word.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
