/*
 * Implements the roaming countries binding with no binding expressions or variables. Its
 * constructor gathers the root and six id-tagged views into a seven-slot array, passes them to the
 * parent's fields and marks everything dirty. The remaining overrides only track mDirtyFlags under
 * a lock on this.
 */
package my.beeline.hub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import my.beeline.hub.R;

public class DialogRoamingCountriesBindingImpl extends DialogRoamingCountriesBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers index the array from mapBindings, and slot 0 is the root. For example,
    // closeButton at slot 1 becomes bindings[1], cast to ImageView below, and seven slots cover
    // the root plus these six views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.closeButton, 1);
    sViewsWithIds.put(R.id.countriesRecyclerView, 2);
    sViewsWithIds.put(R.id.emptyListLayout, 3);
    sViewsWithIds.put(R.id.emptyListTitle, 4);
    sViewsWithIds.put(R.id.emptyListDescr, 5);
    sViewsWithIds.put(R.id.connectButton, 6);
  }

  public DialogRoamingCountriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private DialogRoamingCountriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One dirty bit is enough to make hasPendingBindings return true until executeBindings
        // clears it.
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
