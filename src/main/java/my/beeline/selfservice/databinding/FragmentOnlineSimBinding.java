/*
 * Binds the online-SIM screen's layout to Java fields and to an order-info view model. The class
 * is abstract and leaves setViewModel to a subclass that tracks the model's state. Its static
 * factories either inflate the layout or attach to a view that already exists. Every overload ends
 * in ViewDataBinding's inflateInternal or bind with the same layout id, and the overloads that
 * take no component pass the default component.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import my.beeline.selfservice.R;
import my.beeline.selfservice.ui.buynumber.onlinesim.BaseOrderInfoViewModel;

public abstract class FragmentOnlineSimBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout orderDetailsLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton scanQRButton;

  @NonNull
  public final TextView smartSimInstructions;

  /**
   * This is a nested binding for an included layout rather than a plain view, so the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final ToolbarSimpleBinding toolbarLayout;

  /**
   * getViewModel returns this field, and the subclass's setViewModel writes it, so it is null
   * until a model is set.
   */
  @Bindable
  protected BaseOrderInfoViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will register
   * listeners for.
   */
  public FragmentOnlineSimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout orderDetailsLayout, ProgressBar progressBar, MaterialButton scanQRButton,
      TextView smartSimInstructions, ToolbarSimpleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderDetailsLayout = orderDetailsLayout;
    this.progressBar = progressBar;
    this.scanQRButton = scanQRButton;
    this.smartSimInstructions = smartSimInstructions;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable BaseOrderInfoViewModel viewModel);

  @Nullable
  public BaseOrderInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOnlineSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload forwards with the default component, so the inflated layout uses whatever
    // component was set globally through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnlineSimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnlineSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<FragmentOnlineSimBinding>inflateInternal(inflater, R.layout.fragment_online_sim, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOnlineSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view whose layout parameters come only
    // from the layout file.
    return ViewDataBinding.<FragmentOnlineSimBinding>inflateInternal(inflater, R.layout.fragment_online_sim, null, false, component);
  }

  public static FragmentOnlineSimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnlineSimBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of fragment_online_sim; bind looks the binding
    // up by that layout id.
    return (FragmentOnlineSimBinding)bind(component, view, R.layout.fragment_online_sim);
  }
}
