/*
 * Data binding for a payment list row whose views are passed unchanged to BaseItemBinding; it
 * binds no data. executeBindings only clears the mark that invalidateAll sets, onFieldChange
 * ignores every observable, and setVariable accepts any id without storing the value.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class PaymentListBinding extends BaseItemBinding {
  /**
   * Maps six view ids to binding slots 1 to 6.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(2131362164, 1);
    viewIdMap.put(2131362226, 2);
    viewIdMap.put(2131362394, 3);
    viewIdMap.put(2131362395, 4);
    viewIdMap.put(2131362393, 5);
    viewIdMap.put(2131362196, 6);
  }

  public long mDirtyFlags;

  public PaymentListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      ImageView account, MaterialButton button, RecyclerView amount, TextView comment,
      LinearLayout icon, TextView amountContainer) {
    super(bindingComponent, root, account, button, amount, comment, icon, amountContainer);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    // Reports every variable id as set, so a caller cannot tell from the result whether this
    // layout uses that variable.
    return true;
  }
}
