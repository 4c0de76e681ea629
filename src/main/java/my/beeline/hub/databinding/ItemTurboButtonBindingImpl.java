/*
 * Concrete binding for item_turbo_button with no layout variables. It locates the button and text
 * view once through mapBindings and then tracks only a dirty flag. invalidateAll sets the flag and
 * requests a rebind, executeBindings clears it, and hasPendingBindings tests it. A bind pass
 * updates no view content.
 */
package my.beeline.hub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

public class ItemTurboButtonBindingImpl extends ItemTurboButtonBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is taken by the root, so the two ids occupy slots 1 and 2 and mapBindings is asked
    // for 3 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnBuy, 1);
    sViewsWithIds.put(R.id.tvDescription, 2);
  }

  /**
   * -1 sets every bit, so the binding is pending from the moment it exists; later writes are only
   * 0x1 or 0.
   */
  public long mDirtyFlags = -1L;

  public ItemTurboButtonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ItemTurboButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is the button and slot 2 the text, matching the superclass parameter order. Zero
    // local fields, since nothing observable is bound.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[1]
        , (TextView) bindings[2]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Called after the root tag is set, so the scheduled rebind sees a fully built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Reports every variable id as handled while keeping nothing, because the layout declares no
    // variables.
    boolean variableSet = true;
    return variableSet;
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
}
