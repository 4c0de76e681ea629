/*
 * Binds the order-content screen's layout to Java fields and to a content view model. The class is
 * abstract, and a subclass supplies setViewModel. The static factories inflate
 * fragment_order_content_v2 or attach to an existing root, and every overload ends in
 * ViewDataBinding's inflateInternal or bind with that layout id. Where no component is given,
 * DataBindingUtil's default component is used.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import my.beeline.selfservice.R;
import my.beeline.selfservice.ui.buynumber.ordercontent.BaseOrderContentV2ViewModel;

public abstract class FragmentOrderContentV2Binding extends ViewDataBinding {
  @NonNull
  public final TextView cancelOrderButton;

  @NonNull
  public final MaterialButton gotoToPaymentButton;

  /**
   * The field is non-null, so this FrameLayout always exists in the layout and its visibility is
   * left to whoever drives the screen.
   */
  @NonNull
  public final FrameLayout mainLoaderFL;

  @NonNull
  public final RecyclerView orderContentRecyclerView;

  /**
   * The swipe-refresh layout and the RecyclerView are held separately, so refresh state and list
   * content can be updated on their own.
   */
  @NonNull
  public final SwipeRefreshLayout orderContentSwipeRefresh;

  @NonNull
  public final LinearLayout paymentSwitchParent;

  @NonNull
  public final TextView price;

  @NonNull
  public final Toolbar toolbar;

  /**
   * getViewModel reads this field, and it stays null until the subclass's setViewModel assigns it.
   */
  @Bindable
  protected BaseOrderContentV2ViewModel mViewModel;

  /**
   * The views arrive in a fixed order from the subclass's bindings array, and _localFieldCount
   * sets how many observables the subclass can register.
   */
  public FragmentOrderContentV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelOrderButton, MaterialButton gotoToPaymentButton,
      FrameLayout mainLoaderFL, RecyclerView orderContentRecyclerView,
      SwipeRefreshLayout orderContentSwipeRefresh, LinearLayout paymentSwitchParent, TextView price,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelOrderButton = cancelOrderButton;
    this.gotoToPaymentButton = gotoToPaymentButton;
    this.mainLoaderFL = mainLoaderFL;
    this.orderContentRecyclerView = orderContentRecyclerView;
    this.orderContentSwipeRefresh = orderContentSwipeRefresh;
    this.paymentSwitchParent = paymentSwitchParent;
    this.price = price;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable BaseOrderContentV2ViewModel viewModel);

  @Nullable
  public BaseOrderContentV2ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrderContentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwarding with the default component keeps this overload the same as the four-argument one
    // apart from the component choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOrderContentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderContentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only gives layout parameters and the caller must add the
    // returned view.
    return ViewDataBinding.<FragmentOrderContentV2Binding>inflateInternal(inflater, R.layout.fragment_order_content_v2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOrderContentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and sized only by the layout file's own
    // parameters.
    return ViewDataBinding.<FragmentOrderContentV2Binding>inflateInternal(inflater, R.layout.fragment_order_content_v2, null, false, component);
  }

  public static FragmentOrderContentV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderContentV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view whose root was inflated from fragment_order_content_v2.
    return (FragmentOrderContentV2Binding)bind(component, view, R.layout.fragment_order_content_v2);
  }
}
