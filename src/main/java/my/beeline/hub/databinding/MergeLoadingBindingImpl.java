/*
 * Shows or hides the merge_loading progress FrameLayout from the view model's progress
 * ObservableBoolean. Bits in mDirtyFlags record what changed: 0x1 is the observed progress value,
 * 0x2 is the view model reference and 0x4 is a full invalidation. setViewModel and onFieldChange
 * set bits. executeBindings takes and clears the bits under the object lock, moves the slot-0
 * listener to the current ObservableBoolean and applies VISIBLE or GONE.
 */
package my.beeline.hub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import my.beeline.hub.BR;
import my.beeline.hub.ui.common.base.BaseViewModel;

public class MergeLoadingBindingImpl extends MergeLoadingBinding {

  /**
   * Starts as -1, with all bits set; the constructor's invalidateAll then narrows it to 0x4, which
   * still passes the 0x7 test on the first pass.
   */
  public long mDirtyFlags = -1L;

  public MergeLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is asked for one bound view, and index 0 of its result is the progress
    // FrameLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private MergeLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable slots; slot 0 tracks viewModel.progress.
    super(bindingComponent, root, 1
      , (android.widget.FrameLayout) bindings[0]
      );
    // Clears the view's tag after mapBindings has used it to locate the FrameLayout.
    this.mergeProgressFrameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x4 alone makes executeBindings recompute everything.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Read under the same lock the writers use, so a bit set by another thread is seen.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only BR.viewModel is accepted; any other id returns false and changes nothing.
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
        // Sets bit 0x2 even when the same instance is set again, so the visibility is always
        // recomputed.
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
  private boolean onChangeViewModelProgress(androidx.databinding.ObservableBoolean ViewModelProgress, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field id
    // returns false and requests no rebind.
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
    // Snapshot and reset happen in one locked step, so a change that arrives during binding sets
    // fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableBoolean viewModelProgress = null;
    int viewModelProgressViewVISIBLEViewGONE = 0;
    boolean viewModelProgressGet = false;
    my.beeline.hub.ui.common.base.BaseViewModel viewModel = mViewModel;

    // Any of 0x1, 0x2 or 0x4 leads to the same work, since all three feed the one visibility
    // value.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                // Moves the slot-0 listener to the current ObservableBoolean, or drops it when the
                // model or its progress is null.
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

        // For example, progress true gives VISIBLE, while a null model leaves the flag false and
        // gives GONE.
        this.mergeProgressFrameLayout.setVisibility(viewModelProgressViewVISIBLEViewGONE);
    }
  }
}
