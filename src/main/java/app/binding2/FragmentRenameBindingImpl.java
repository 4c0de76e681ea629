/*
 * Keeps the progress overlay of fragment_rename in step with the view model's progress flag.
 * setViewModel and changes to the observable set dirty bits and ask for a rebind. executeBindings
 * takes and clears those bits under the lock, registers the listener on the current progress
 * observable and sets the overlay's visibility. mapBindings fills the bindings array by slot: 0 is
 * the root LinearLayout, 1 is the overlay, and 2 to 4 are the views listed in sViewsWithIds.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import app.favorites.FavoritesViewModel;

import my.beeline.hub.BR;
import my.beeline.hub.R;

/** The one bound expression shows the progress FrameLayout (slot 1) while viewModel.progress is set. */
public class FragmentRenameBindingImpl extends FragmentRenameBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Only the views with ids are listed here; slots 0 and 1, the root and the overlay, are filled
    // by mapBindings without an entry.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_sub_title, 2);
    sViewsWithIds.put(R.id.et_new_name, 3);
    sViewsWithIds.put(R.id.btn_continue, 4);
  }

  @NonNull
  public final android.widget.FrameLayout mboundView1;

  // Bit 0x4 is full invalidation, 0x2 is viewModel and 0x1 is progress.
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentRenameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root, the overlay and the three views mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FragmentRenameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1,
        (com.google.android.material.button.MaterialButton) bindings[4],
        (com.google.android.material.textfield.TextInputEditText) bindings[3],
        (android.widget.TextView) bindings[2]);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    // The overlay's tag is cleared once it is mapped, and setRootTag then marks the root as
    // belonging to this binding.
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Starting fully dirty makes the first pass set the overlay even before a view model is set;
    // with none, progress is null and the overlay is GONE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The bits are replaced rather than added to, because executeBindings treats any of the
      // three bits the same way.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((FavoritesViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable FavoritesViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the progress observable registered in executeBindings, and any change to it
    // (BR._all) marks bit 0x1. Returning true makes the base class schedule a rebind.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are read and zeroed under the lock, so a change that arrives during this pass
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FavoritesViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x7L) != 0) {
      ObservableBoolean progress = viewModel != null ? viewModel.getProgress() : null;
      // Moves the listener from the previous observable to this one, or drops it when there is
      // none, so a replaced view model stops driving the overlay.
      updateRegistration(0, progress);
      boolean inProgress = progress != null && progress.get();
      // For example, progress true gives VISIBLE, while progress false or a null view model gives
      // GONE.
      this.mboundView1.setVisibility(inProgress ? View.VISIBLE : View.GONE);
    }
  }
}
