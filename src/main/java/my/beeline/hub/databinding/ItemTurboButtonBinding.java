/*
 * Holds the data-binding references for the item_turbo_button layout: a MaterialButton and a
 * TextView, filled by a subclass through the constructor. The inflate overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to their twins. Those twins call
 * ViewDataBinding.inflateInternal with R.layout.item_turbo_button. bind does the same through
 * ViewDataBinding's bind, so every entry point ends with the same layout id.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

public abstract class ItemTurboButtonBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final TextView tvDescription;

  /**
   * The field count is handed to ViewDataBinding; btnBuy and tvDescription are kept as final
   * references for the binding's lifetime.
   */
  public ItemTurboButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnBuy, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static ItemTurboButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTurboButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The single place where the parent-aware inflate supplies the layout id; attachToParent alone
    // decides whether the root joins parent.
    return ViewDataBinding.<ItemTurboButtonBinding>inflateInternal(inflater, R.layout.item_turbo_button, parent, attachToParent, component);
  }

  @NonNull
  public static ItemTurboButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTurboButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved against a container and the
    // view comes back unattached.
    return ViewDataBinding.<ItemTurboButtonBinding>inflateInternal(inflater, R.layout.item_turbo_button, null, false, component);
  }

  public static ItemTurboButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTurboButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes data binding maps item_turbo_button to this binding type; a view inflated
    // from another layout does not produce one.
    return (ItemTurboButtonBinding)bind(component, view, R.layout.item_turbo_button);
  }
}
