/*
 * Binding with no variables and no observed fields: it keeps a dirty flag only so invalidateAll
 * and hasPendingBindings work, and executeBindings just clears it.
 */
package app.binding2;

import android.view.View;

public final class EmptyScreenBindingImpl extends BaseScreenBinding {
  public long mDirtyFlags;

  /**
   * Nothing is invalidated here, so no pass is pending until invalidateAll sets 0x1.
   */
  public EmptyScreenBindingImpl(Object _bindingComponent, View root, int _localFieldCount) {
    super(_bindingComponent, root, _localFieldCount);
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
  public boolean setVariable(int variableId, Object variable)  {
    // Every variable id is reported as set, and nothing is stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
