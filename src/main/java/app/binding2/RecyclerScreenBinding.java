/*
 * Abstract binding exposing one RecyclerView; it passes zero local fields, so it reserves no slots
 * for observed values.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerScreenBinding extends ViewDataBinding {
  public final RecyclerView recycler;

  public RecyclerScreenBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView recycler) {
    super((Object) _bindingComponent, _root, 0);
    this.recycler = recycler;
  }
}
