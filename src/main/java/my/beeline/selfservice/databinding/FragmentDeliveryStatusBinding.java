/*
 * Gives typed access to the delivery-status screen: the layout's views and two nested layout
 * bindings are exposed as final fields, next to the BaseOrderInfoViewModel that drives them.
 * Callers get an instance through inflate or bind, which pass R.layout.fragment_delivery_status to
 * the data binding base class. The concrete subclass in FragmentDeliveryStatusBindingImpl supplies
 * setViewModel and the rebinding logic.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import my.beeline.selfservice.R;
import my.beeline.selfservice.ui.buynumber.onlinesim.BaseOrderInfoViewModel;

public abstract class FragmentDeliveryStatusBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageView deliveryIcon;

  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final EnterImsiLayoutBinding enterImsiBlock;

  @NonNull
  public final LinearLayout orderDetailsLayout;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final MaterialButton refreshStatusButton;

  @NonNull
  public final ToolbarSimpleBinding toolbarBlock;

  /**
   * Backing field for the bindable viewModel property. setViewModel in the subclass writes it and
   * getViewModel reads it, so it stays null until a model is set.
   */
  @Bindable
  protected BaseOrderInfoViewModel mViewModel;

  /**
   * Each view reference is stored once. _localFieldCount sizes the set of observable slots that
   * the base class tracks for this layout.
   */
  public FragmentDeliveryStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelButton, ImageView deliveryIcon, TextView deliveryTitle,
      EnterImsiLayoutBinding enterImsiBlock, LinearLayout orderDetailsLayout,
      FrameLayout progressBar, MaterialButton refreshStatusButton,
      ToolbarSimpleBinding toolbarBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.deliveryIcon = deliveryIcon;
    this.deliveryTitle = deliveryTitle;
    this.enterImsiBlock = enterImsiBlock;
    this.orderDetailsLayout = orderDetailsLayout;
    this.progressBar = progressBar;
    this.refreshStatusButton = refreshStatusButton;
    this.toolbarBlock = toolbarBlock;
  }

  /**
   * The implementing subclass also sets a dirty bit and schedules a rebind, so calling this is
   * enough to refresh the screen.
   */
  public abstract void setViewModel(@Nullable BaseOrderInfoViewModel viewModel);

  @Nullable
  public BaseOrderInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDeliveryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeliveryStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeliveryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one step. attachToRoot goes straight to the inflater here,
    // whereas the view-binding classes below add the view themselves.
    return ViewDataBinding.<FragmentDeliveryStatusBinding>inflateInternal(inflater, R.layout.fragment_delivery_status, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDeliveryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters from a container until the caller adds it
    // somewhere.
    return ViewDataBinding.<FragmentDeliveryStatusBinding>inflateInternal(inflater, R.layout.fragment_delivery_status, null, false, component);
  }

  public static FragmentDeliveryStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeliveryStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The base class picks the binding for this layout id,
    // and the cast relies on that layout resolving to this class.
    return (FragmentDeliveryStatusBinding)bind(component, view, R.layout.fragment_delivery_status);
  }
}
