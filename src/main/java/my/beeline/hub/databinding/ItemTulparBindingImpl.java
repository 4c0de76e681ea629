/*
 * Concrete binding for item_tulpar that declares no layout variables. It finds the five views once
 * through mapBindings, using the id-to-slot table, and afterwards keeps only a dirty flag.
 * invalidateAll sets the flag and schedules a rebind, executeBindings just clears it, and
 * hasPendingBindings reports whether it is set. A bind pass therefore changes no view content.
 */
package my.beeline.hub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import my.beeline.hub.R;

public class ItemTulparBindingImpl extends ItemTulparBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the five ids use
    // slots 1 to 5 and mapBindings is asked for 6 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.serviceTitle, 1);
    sViewsWithIds.put(R.id.switchService, 2);
    sViewsWithIds.put(R.id.shortDescTv, 3);
    sViewsWithIds.put(R.id.priceTv, 4);
    sViewsWithIds.put(R.id.tvDescription, 5);
  }

  /**
   * Starts as -1 (all bits set) so a binding counts as pending from construction; afterwards only
   * 0x1 or 0 is written.
   */
  public long mDirtyFlags = -1L;

  public ItemTulparBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ItemTulparBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields because nothing observable is bound. Slots 4, 1, 3, 2, 5 are reordered to
    // match the superclass parameters priceTv, serviceTitle, shortDescTv, switchService,
    // tvDescription.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (SwitchCompat) bindings[2]
        , (TextView) bindings[5]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Comes last so the first rebind is requested only after the fields and the root tag are set.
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
    // Accepts any variable id as handled and stores nothing, since the layout has no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields no observed field exists, so a change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
