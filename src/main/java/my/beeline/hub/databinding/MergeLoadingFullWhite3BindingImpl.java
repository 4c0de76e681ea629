/*
 * Binds merge_loading_full_white_3, a layout with no variables, so binding only clears the dirty
 * state.
 */
package my.beeline.hub.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class MergeLoadingFullWhite3BindingImpl extends MergeLoadingFullWhite3Binding {

  /**
   * Begins fully set; the constructor's invalidateAll replaces this with 0x1, and executeBindings
   * clears it.
   */
  public long mDirtyFlags = -1L;

  public MergeLoadingFullWhite3BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // bindings[0] is the root FrameLayout, which is located here but not kept.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private MergeLoadingFullWhite3BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable slots, because no variable is watched.
    super(bindingComponent, root, 0
      );
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit, meaning a rebind is pending.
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
    // No variable is stored, yet any id is reported as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No slots are registered, so nothing can be dirtied.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions, so the only work is clearing the pending state.
      mDirtyFlags = 0;
    }
  }
}
