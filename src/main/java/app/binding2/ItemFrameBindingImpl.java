/*
 * Shows or hides the container from item.visible: setItem and visibility changes set dirty bits
 * and request a rebind, and executeBindings reads the flag and applies VISIBLE or GONE. Bits: 0x1
 * visible changed, 0x2 item replaced, 0x4 full invalidation.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import my.beeline.hub.ui.common.base.BaseViewModel;

public final class ItemFrameBindingImpl extends ItemFrameBinding {
  public long mDirtyFlags;

  /**
   * Nothing is invalidated here, so no pass is pending until setItem or invalidateAll runs.
   */
  public ItemFrameBindingImpl(DataBindingComponent _bindingComponent, View root,
      FrameLayout container) {
    super(_bindingComponent, root, container);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
      // Only variable id 6 is taken, as the item; other ids return false.
      if (6 == variableId) {
        setItem((BaseViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(BaseViewModel Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onVisibleChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onVisibleChanged(ObservableBoolean localVisible, int fieldId) {
    // fieldId 0 is the whole-value change an ObservableBoolean sends on set.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits are taken and cleared under the lock, so changes during this pass schedule another
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int itemVisibleViewVISIBLEViewGONE = 0;
    BaseViewModel item = mItem;

    // All three bits fall inside 0x7, so any trigger re-reads the flag; a null item or null
    // visible field reads as false, which hides the container.
    if ((dirtyFlags & 0x7L) != 0) {
                ObservableBoolean itemVisible = null;
                boolean itemVisibleGet = false;
                if (item != null) {
                    // read item.visible
                    itemVisible = item.visible;
                }
                // Registering null drops the previous item's visible field, so it stops triggering
                // rebinds.
                updateRegistration(0, itemVisible);

                if (itemVisible != null) {
                    itemVisibleGet = itemVisible.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(itemVisibleGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // item.visible.get() ? View.VISIBLE : View.GONE
                itemVisibleViewVISIBLEViewGONE = ((itemVisibleGet) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x7L) != 0) {
            this.container.setVisibility(itemVisibleViewVISIBLEViewGONE);
    }
  }
}
