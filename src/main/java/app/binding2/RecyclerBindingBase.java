/*
 * Abstract data binding base that holds a single RecyclerView for its subclasses.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  public static final int NO_ID = 0;

  public RecyclerBindingBase(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      RecyclerView list) {
    // NO_ID, which is 0, is passed as the observable field count, so subclasses register no
    // observables.
    super((Object) bindingComponent, root, NO_ID);
    this.list = list;
  }
}
