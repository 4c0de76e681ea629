/*
 * Abstract binding for a single frame container and a bindable BaseViewModel item; one local field
 * is reserved for the item's observed visibility flag.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import my.beeline.hub.ui.common.base.BaseViewModel;

public abstract class ItemFrameBinding extends ViewDataBinding {
  public final FrameLayout container;

  @Bindable
  public BaseViewModel mItem;

  public ItemFrameBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout container) {
    super((Object) _bindingComponent, _root, 1);
    this.container = container;
  }

  public abstract void setItem(BaseViewModel item);
}
