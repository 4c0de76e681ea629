/*
 * Abstract data binding for a layout holding an order frame and two included bindings, together
 * with a bindable BaseOrderInfoViewModel. The constructor keeps the given views, and subclasses
 * implement setViewModel and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import my.beeline.selfservice.ui.buynumber.onlinesim.BaseOrderInfoViewModel;

public abstract class OrderInfoFrameBinding
  extends ViewDataBinding
{
  public final OrderInfoViewDataBinding includedContact;
  public final ToolbarBinding2 includedStatus;
  public final FrameLayout orderFrame;
  
  @Bindable
  public BaseOrderInfoViewModel viewModel;
  
  public OrderInfoFrameBinding(DataBindingComponent component, View view, OrderInfoViewDataBinding includedContact, FrameLayout orderFrame, ToolbarBinding2 includedStatus)
  {
    // 2 is the local field count, the number of observable fields a subclass can register for
    // change tracking.
    super((Object) component, view, 2);
    this.includedContact = includedContact;
    this.orderFrame = orderFrame;
    this.includedStatus = includedStatus;
  }
  
  public abstract void setViewModel(BaseOrderInfoViewModel viewModel);
}
