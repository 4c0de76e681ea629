/*
 * Implements the fragment_select_regions binding with a two-slot view map and a single dirty bit.
 * The constructor maps the views, tags the root and calls invalidateAll, which marks the binding
 * dirty and requests a rebind. executeBindings then only clears the flags, because no view takes a
 * value from the view model.
 */
package my.beeline.hub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import my.beeline.hub.BR;
import my.beeline.hub.R;
import my.beeline.hub.ui.beeline_pay_services.regions.SelectRegionsViewModel;

public class FragmentSelectRegionsBindingImpl extends FragmentSelectRegionsBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 of the array from mapBindings holds recycler_view and slot 0 holds the root, which is
    // why the array has two entries.
    sViewsWithIds.put(R.id.recycler_view, 1);
  }

  public FragmentSelectRegionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private FragmentSelectRegionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones value from the field initializer. After construction,
        // hasPendingBindings therefore returns true until executeBindings sets the flags to 0.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true only for BR.viewModel. Any other id is ignored and reported as not set.
    if (BR.viewModel == variableId) {
      setViewModel((SelectRegionsViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SelectRegionsViewModel ViewModel) {
    // Only stores the reference. No dirty bit is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, because the local field count passed to super is 0.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
