/*
 * Base binding for the price plan constructor layout. It holds final fields for the layout's views
 * and a PricePlanConstructorViewModel variable, and offers static inflate and bind entry points.
 * Each overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_price_plan_constructor and casts the result. When no component is given,
 * DataBindingUtil's default component is used. FragmentPricePlanConstructorBindingImpl supplies
 * setViewModel and the code that shows the loading and error panels and wires the two buttons.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import my.beeline.selfservice.R;
import my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorViewModel;

public abstract class FragmentPricePlanConstructorBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final MaterialButton gotoToPaymentButton;

  @NonNull
  public final TextView price;

  /**
   * This view, resizeableView, webView, price and errorMessage are mapped by id only in the
   * implementation, and no binding expression sets anything on them, so their content comes from
   * code outside the binding.
   */
  @NonNull
  public final RecyclerView pricePlanConstructorRecyclerView;

  @NonNull
  public final View resizeableView;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final WebView webView;

  /**
   * setViewModel in the subclass writes this field and also marks it dirty and requests a rebind,
   * so a direct assignment would not refresh the panels.
   */
  @Bindable
  protected PricePlanConstructorViewModel mViewModel;

  public FragmentPricePlanConstructorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView errorMessage, MaterialButton gotoToPaymentButton,
      TextView price, RecyclerView pricePlanConstructorRecyclerView, View resizeableView,
      MaterialButton retryButton, WebView webView) {
    // The subclass passes 1, a single observable slot for updatingCustomTariffResult.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMessage = errorMessage;
    this.gotoToPaymentButton = gotoToPaymentButton;
    this.price = price;
    this.pricePlanConstructorRecyclerView = pricePlanConstructorRecyclerView;
    this.resizeableView = resizeableView;
    this.retryButton = retryButton;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable PricePlanConstructorViewModel viewModel);

  @Nullable
  public PricePlanConstructorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPricePlanConstructorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPricePlanConstructorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back without a parent or container
    // layout params.
    return (FragmentPricePlanConstructorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_price_plan_constructor, null, false, component);
  }

  @NonNull
  public static FragmentPricePlanConstructorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPricePlanConstructorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still lets the inflater build layout params from
    // root.
    return (FragmentPricePlanConstructorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_price_plan_constructor, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentPricePlanConstructorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPricePlanConstructorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPricePlanConstructorBinding)bind(component, view, R.layout.fragment_price_plan_constructor);
  }
}
