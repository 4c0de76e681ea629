/*
 * Toggles the merge_loading_full_white progress FrameLayout between VISIBLE and GONE from the view
 * model's progress ObservableBoolean. Unlike the sibling bindings, the FrameLayout reference is a
 * field of this class, not of the base. mDirtyFlags uses 0x1 for the progress value, 0x2 for the
 * model reference and 0x4 for full invalidation. setViewModel and onFieldChange set bits.
 * executeBindings consumes them under the lock, re-registers slot 0 and applies the visibility.
 */
package my.beeline.hub.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import my.beeline.hub.BR;
import my.beeline.hub.ui.common.base.BaseViewModel;

public class MergeLoadingFullWhiteBindingImpl extends MergeLoadingFullWhiteBinding {

  /**
   * Assigned in the private constructor from bindings[0] after the super call.
   */
  @NonNull
  public final FrameLayout progressFrameLayout;

  /**
   * All bits start set; invalidateAll in the constructor reduces this to 0x4 before the first
   * pass.
   */
  public long mDirtyFlags = -1L;

  public MergeLoadingFullWhiteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private MergeLoadingFullWhiteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, for viewModel.progress.
    super(bindingComponent, root, 1
      );
    this.progressFrameLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the tag that mapBindings used to locate the view.
    this.progressFrameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone suffices, because every bit in 0x7 triggers the same full recomputation.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Uses the writers' lock so that a pending change is not missed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Unknown ids return false and leave the binding as it is.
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
        // Flags the model reference as changed even for the same instance.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelProgress((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelProgress(androidx.databinding.ObservableBoolean ViewModelProgress,
      int fieldId) {
    // A whole-object change (BR._all) dirties bit 0x1; any other field id returns false.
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
    // Taking and clearing the flags together means a change during binding schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableBoolean viewModelProgress = null;
    int viewModelProgressViewVISIBLEViewGONE = 0;
    my.beeline.hub.ui.common.base.BaseViewModel viewModel = mViewModel;
    boolean viewModelProgressGet = false;

    // Any of 0x1, 0x2 or 0x4 leads to a full recomputation of visibility.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                // Keeps slot 0 listening to the current progress, or stops listening when the
                // model or progress is null.
                updateRegistration(0, viewModelProgress);


                if (viewModelProgress != null) {
                    // read viewModel.progress.get()
                    viewModelProgressGet = viewModelProgress.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelProgressGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.progress.get() ? View.VISIBLE : View.GONE
                viewModelProgressViewVISIBLEViewGONE = ((viewModelProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // For example, a null model yields a false flag and GONE, while progress true yields
        // VISIBLE.
        this.progressFrameLayout.setVisibility(viewModelProgressViewVISIBLEViewGONE);
    }
  }
}
