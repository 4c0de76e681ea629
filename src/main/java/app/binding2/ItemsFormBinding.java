/*
 * Concrete form data binding that binds no variables. It tracks pending work in a single
 * dirty-flag word, which invalidateAll sets and executeBindings clears, and keeps a static table
 * from view ids to binding indexes that mixes numeric ids with ids taken from the R class.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import my.beeline.hub.R;

public final class ItemsFormBinding extends FormBindingBase {
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  public long dirtyFlags;

  // maps view ids to their binding indexes
  static {
    // Indexes 1 to 6 follow the layout's view order; each id must match the layout.
    viewIdIndex.put(2131362221, 1);
    // These two entries use R.id constants, so they follow the generated resource class, unlike
    // the numeric ids around them.
    viewIdIndex.put(R.id.app_bar_layout, 2);
    viewIdIndex.put(R.id.toolbar, 3);
    viewIdIndex.put(2131362341, 4);
    viewIdIndex.put(2131362567, 5);
    viewIdIndex.put(2131363076, 6);
  }

  public ItemsFormBinding(Object bindingComponent, View view, int localFieldCount) {
    super(bindingComponent, view, localFieldCount);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0 set makes hasPendingBindings return true until executeBindings resets the word to
        // zero.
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
