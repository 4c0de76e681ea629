/*
 * Shows or hides the full-screen progress FrameLayout from the view model's progress2
 * ObservableBoolean. mDirtyFlags bits mark what changed: 0x1 is the progress2 value, 0x2 is the
 * model reference and 0x4 is a full invalidation. setViewModel and onFieldChange add bits.
 * executeBindings swaps them out under the lock, re-registers slot 0 on the current progress2 and
 * writes VISIBLE or GONE. The bit layout and flow match the other loading bindings, but this one
 * reads getProgress2.
 */
package my.beeline.hub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import my.beeline.hub.BR;
import my.beeline.hub.ui.common.base.BaseViewModel;

public class MergeLoadingFullWhite2BindingImpl extends MergeLoadingFullWhite2Binding {

  /**
   * -1 sets every bit; invalidateAll in the constructor replaces it with 0x4, which still passes
   * the 0x7 test on the first pass.
   */
  public long mDirtyFlags = -1L;

  public MergeLoadingFullWhite2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One bound view is requested, and bindings[0] receives the FrameLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private MergeLoadingFullWhite2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, used for viewModel.progress2.
    super(bindingComponent, root, 1
      , (android.widget.FrameLayout) bindings[0]
      );
    // Clears the tag once the FrameLayout has been found through it.
    this.fullScreenProgressFrameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A plain assignment is enough, because executeBindings treats any bit in 0x7 alike.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checked under the lock so that it agrees with concurrent writers.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Any id other than BR.viewModel returns false without touching state.
      if (BR.viewModel == variableId) {
        setViewModel((BaseViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Marks the model reference dirty even if the same instance was passed, forcing
        // recomputation.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelProgress2((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelProgress2(
      androidx.databinding.ObservableBoolean ViewModelProgress2, int fieldId) {
    // Only BR._all sets bit 0x1; other field ids return false and do not trigger a rebind.
    if (fieldId == BR._all) {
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
    // The local copy and the reset happen atomically, so a change during binding leaves bits for
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableBoolean viewModelProgress2 = null;
    int viewModelProgress2ViewVISIBLEViewGONE = 0;
    boolean viewModelProgress2Get = false;
    my.beeline.hub.ui.common.base.BaseViewModel viewModel = mViewModel;

    // Bits 0x1, 0x2 and 0x4 all lead to the same recomputation of visibility.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.progress2
                    viewModelProgress2 = viewModel.getProgress2();
                }
                // Re-points the slot-0 listener at the current progress2, or removes it when there
                // is none.
                updateRegistration(0, viewModelProgress2);


                if (viewModelProgress2 != null) {
                    // read viewModel.progress2.get()
                    viewModelProgress2Get = viewModelProgress2.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelProgress2Get) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.progress2.get() ? View.VISIBLE : View.GONE
                viewModelProgress2ViewVISIBLEViewGONE = ((viewModelProgress2Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // For example, progress2 false or a missing model gives GONE, and progress2 true gives
        // VISIBLE.
        this.fullScreenProgressFrameLayout.setVisibility(viewModelProgress2ViewVISIBLEViewGONE);
    }
  }
}
