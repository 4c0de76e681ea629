/*
 * Holds typed references to the views of the adapter_services_one_time layout and offers static
 * factories that inflate or bind that layout through the data binding library. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() on to an overload that
 * takes one. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * layout id. The class is abstract and does not locate views itself: a subclass constructor finds
 * the views and passes them to this constructor, which stores them in final fields that callers
 * read directly.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

/**
 * The twelve view fields are final and set once in the constructor, so a binding instance always
 * refers to the same views of one inflated layout.
 */
public abstract class AdapterServicesOneTimeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final MaterialButton btnExchange;

  @NonNull
  public final MaterialButton btnTransfer;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final LinearLayout layoutBuy;

  @NonNull
  public final LinearLayout layoutExchange;

  @NonNull
  public final LinearLayout layoutTransfer;

  @NonNull
  public final LinearLayout llSingleButton;

  @NonNull
  public final MaterialButton singleButton;

  @NonNull
  public final TextView tvTitleBuy;

  @NonNull
  public final TextView tvTitleExchange;

  @NonNull
  public final TextView tvTitleTransfer;

  /**
   * Receives views that a subclass has already located. It forwards _bindingComponent, _root and
   * _localFieldCount unchanged to ViewDataBinding and only assigns the view fields.
   */
  public AdapterServicesOneTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnBuy, MaterialButton btnExchange, MaterialButton btnTransfer,
      LinearLayout buttons, LinearLayout layoutBuy, LinearLayout layoutExchange,
      LinearLayout layoutTransfer, LinearLayout llSingleButton, MaterialButton singleButton,
      TextView tvTitleBuy, TextView tvTitleExchange, TextView tvTitleTransfer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.btnExchange = btnExchange;
    this.btnTransfer = btnTransfer;
    this.buttons = buttons;
    this.layoutBuy = layoutBuy;
    this.layoutExchange = layoutExchange;
    this.layoutTransfer = layoutTransfer;
    this.llSingleButton = llSingleButton;
    this.singleButton = singleButton;
    this.tvTitleBuy = tvTitleBuy;
    this.tvTitleExchange = tvTitleExchange;
    this.tvTitleTransfer = tvTitleTransfer;
  }

  @NonNull
  public static AdapterServicesOneTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterServicesOneTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go through to the library inflation, so with attachToRoot true the new
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterServicesOneTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, and the result is typed as this class through the
    // generic call.
    return ViewDataBinding.<AdapterServicesOneTimeBinding>inflateInternal(inflater, R.layout.adapter_services_one_time, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterServicesOneTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the view is inflated detached and without
    // layout params from a parent.
    return ViewDataBinding.<AdapterServicesOneTimeBinding>inflateInternal(inflater, R.layout.adapter_services_one_time, null, false, component);
  }

  public static AdapterServicesOneTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterServicesOneTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for
    // adapter_services_one_time. A view from another layout cannot yield this type.
    return (AdapterServicesOneTimeBinding)bind(component, view, R.layout.adapter_services_one_time);
  }
}
