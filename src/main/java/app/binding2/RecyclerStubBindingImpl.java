/*
 * Binding for the recycler screen that binds no values: executeBindings only clears the dirty
 * bits, and hasPendingBindings reports whether any are set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.regionselect.RegionSelectViewModel;

public final class RecyclerStubBindingImpl extends RecyclerScreenBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363106, 1);
  }

  /**
   * Nothing is invalidated here, so no pass is pending until invalidateAll sets 0x2.
   */
  public RecyclerStubBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView recycler) {
    super(bindingComponent, root, recycler);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Id 6 is accepted after a cast to RegionSelectViewModel, which throws ClassCastException
      // for another type; other ids return false.
      if (6 == variableId) {
        RegionSelectViewModel viewModel = (RegionSelectViewModel) variable;
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are registered, so no field change needs handling.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
