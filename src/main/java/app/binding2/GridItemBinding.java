/*
 * Concrete grid-item data binding that passes two image views and four text views to
 * GridBindingBase and binds no variables. It keeps a dirty-flag word, which invalidateAll sets and
 * executeBindings clears, and a static table from view ids to binding indexes.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class GridItemBinding extends GridBindingBase {
  /**
   * Filled once in the static block and shared by every instance.
   */
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  public long dirtyFlags;

  // maps view ids to their binding indexes
  static {
    viewIdIndex.put(2131363311, 1);
    viewIdIndex.put(2131362746, 2);
    viewIdIndex.put(2131363586, 3);
    viewIdIndex.put(2131363585, 4);
    viewIdIndex.put(2131362747, 5);
    viewIdIndex.put(2131363588, 6);
    viewIdIndex.put(2131363587, 7);
    viewIdIndex.put(2131362748, 8);
    viewIdIndex.put(2131363590, 9);
    viewIdIndex.put(2131363589, 10);
  }

  public GridItemBinding(DataBindingComponent bindingComponent, View view, ImageView iv,
      ImageView iv1, TextView tv, TextView tv1, TextView tv2, TextView tv3) {
    super(bindingComponent, view, iv, iv1, tv, tv1, tv2, tv3);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Setting bit 0 marks the binding dirty, so hasPendingBindings reports true until
        // executeBindings runs.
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
    // Clears the flags under the same lock that invalidateAll uses; no view is updated.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

}
