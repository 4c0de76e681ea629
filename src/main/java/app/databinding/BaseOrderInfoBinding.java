/*
 * Holds the views of an order-info layout for data binding: a buy and a cancel button, an image, a
 * title, a container, a progress frame and two included bindings, plus the bindable
 * BaseOrderInfoViewModel. The constructor only stores what it is given. The subclass that
 * implements setViewModel carries the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import my.beeline.selfservice.ui.buynumber.onlinesim.BaseOrderInfoViewModel;

public abstract class BaseOrderInfoBinding
  extends ViewDataBinding
{
  public final MaterialButton buyButton;
  public final OrderInfoViewDataBinding includedContact;
  public final ToolbarBinding2 includedStatus;
  public final ImageView orderImage;
  public final LinearLayout orderContainer;
  
  @Bindable
  public BaseOrderInfoViewModel viewModel;
  public final TextView orderTitle;
  public final FrameLayout progressFrame;
  public final MaterialButton cancelButton;
  
  public BaseOrderInfoBinding(DataBindingComponent component, View view, MaterialButton buyButton, ImageView orderImage, TextView orderTitle, OrderInfoViewDataBinding includedContact, LinearLayout orderContainer, FrameLayout progressFrame, MaterialButton cancelButton, ToolbarBinding2 includedStatus)
  {
    // The 4 is the local field count passed to ViewDataBinding, the number of observable fields a
    // subclass can register for change tracking.
    super((Object) component, view, 4);
    this.buyButton = buyButton;
    this.orderImage = orderImage;
    this.orderTitle = orderTitle;
    this.includedContact = includedContact;
    this.orderContainer = orderContainer;
    this.progressFrame = progressFrame;
    this.cancelButton = cancelButton;
    this.includedStatus = includedStatus;
  }
  
  /**
   * Subclasses store the model in viewModel and schedule a rebind so that bound views pick up the
   * new model.
   */
  public abstract void setViewModel(BaseOrderInfoViewModel viewModel);
}
