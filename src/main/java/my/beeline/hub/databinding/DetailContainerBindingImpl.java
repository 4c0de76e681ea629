/*
 * Concrete data binding for detail_container, with no variables and no observed fields. The public
 * constructor maps the layout's views into a seven-slot array, with slot 0 the root and slots 1 to
 * 6 the ids in viewIds, and hands them to the parent constructor by slot. dirtyFlags marks pending
 * work: invalidateAll sets it and requests a rebind, and executeBindings only clears it.
 */
package my.beeline.hub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import my.beeline.hub.R;
import my.beeline.hub.ui.base.BeelineProgressBar;

public class DetailContainerBindingImpl extends DetailContainerBinding {
  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();

  /**
   * Starts as -1, with every bit set, until the constructor's invalidateAll replaces it with 1.
   */
  public long dirtyFlags = -1;

  static {
    viewIds.put(R.id.coordinator_layout, 1);
    viewIds.put(R.id.app_bar_layout, 2);
    viewIds.put(R.id.toolbar, 3);
    viewIds.put(R.id.details_tv, 4);
    viewIds.put(R.id.fragment_container, 5);
    viewIds.put(R.id.progressBar, 6);
  }

  public DetailContainerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
  }

  // Receives the views already mapped to their binding slots
  private DetailContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (CoordinatorLayout) bindings[1],
        (TextView) bindings[4], (FrameLayout) bindings[5], (BeelineProgressBar) bindings[6],
        (Toolbar) bindings[3]);
    ((FrameLayout) bindings[0]).setTag(null);
    // The root's tag has just been cleared; setRootTag now stores this binding on the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
      this.dirtyFlags = 0;
    }
  }
}
