/*
 * Abstract binding for the fragment_enter_sim_number layout that holds the included IMSI-entry
 * binding, a FrameLayout progress overlay, the toolbar binding and a bindable
 * BaseOrderInfoViewModel, whose setter a subclass must implement. The inflate and bind factories
 * all resolve this layout's resource id through ViewDataBinding's inflateInternal or bind. When no
 * component is given they use DataBindingUtil's default component, and they return whatever
 * binding the data binding runtime builds for that layout.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.beeline.selfservice.ui.buynumber.onlinesim.BaseOrderInfoViewModel;

public abstract class FragmentEnterSimNumberBinding extends ViewDataBinding {
  @NonNull
  public final EnterImsiLayoutBinding enterImsiLayout;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final ToolbarSimpleBinding toolbarLayout;

  @Bindable
  protected BaseOrderInfoViewModel mViewModel;

  public FragmentEnterSimNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EnterImsiLayoutBinding enterImsiLayout, FrameLayout progressBar,
      ToolbarSimpleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterImsiLayout = enterImsiLayout;
    this.progressBar = progressBar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Implementations must store the model, mark it dirty and request a rebind so the overlay and
   * the include pick it up.
   */
  public abstract void setViewModel(@Nullable BaseOrderInfoViewModel viewModel);

  @Nullable
  public BaseOrderInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEnterSimNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEnterSimNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterSimNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through, so with a non-null root and true the inflated view
    // is added to that root.
    return ViewDataBinding.<FragmentEnterSimNumberBinding>inflateInternal(inflater, my.beeline.selfservice.R.layout.fragment_enter_sim_number, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEnterSimNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentEnterSimNumberBinding>inflateInternal(inflater, my.beeline.selfservice.R.layout.fragment_enter_sim_number, null, false, component);
  }

  public static FragmentEnterSimNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnterSimNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to build for a view that already holds this
    // layout.
    return (FragmentEnterSimNumberBinding)bind(component, view, my.beeline.selfservice.R.layout.fragment_enter_sim_number);
  }
}
