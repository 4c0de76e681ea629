/*
 * Declares the view references and the view-model slot for the user data info layout, plus the
 * static entry points that create a binding for it. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * inflate or bind R.layout.fragment_user_data_info through ViewDataBinding.
 * FragmentUserDataInfoBindingImpl supplies setViewModel and the actual view updates.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import my.beeline.selfservice.R;
import my.beeline.selfservice.ui.BaseViewModel;

public abstract class FragmentUserDataInfoBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final ImageView documentDataIcon;

  @NonNull
  public final TextView documentDataTitle;

  /**
   * This is a FrameLayout, not a ProgressBar, so callers treat it as a container they show or
   * hide.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final MaterialButton scanAgainButton;

  /**
   * FragmentUserDataInfoBindingImpl passes null here when no view was mapped for the toolbar id.
   */
  @NonNull
  public final ToolbarSimpleBinding toolbarLayout;

  /**
   * Holds the model given to setViewModel. executeBindings reads it, and the getter returns it
   * as-is, which is null before any set.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  public FragmentUserDataInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton confirmButton, ImageView documentDataIcon, TextView documentDataTitle,
      FrameLayout progressBar, MaterialButton scanAgainButton,
      ToolbarSimpleBinding toolbarLayout) {
    // _localFieldCount is how many observable fields the subclass registers;
    // FragmentUserDataInfoBindingImpl passes 1, for the idData LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.documentDataIcon = documentDataIcon;
    this.documentDataTitle = documentDataTitle;
    this.progressBar = progressBar;
    this.scanAgainButton = scanAgainButton;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserDataInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, LayoutInflater ignores attachToRoot and the inflated tree stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserDataInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentUserDataInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDataInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserDataInfoBinding>inflateInternal(inflater, R.layout.fragment_user_data_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUserDataInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserDataInfoBinding>inflateInternal(inflater, R.layout.fragment_user_data_info, null, false, component);
  }

  @Deprecated
  public static FragmentUserDataInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view was inflated from R.layout.fragment_user_data_info.
    return (FragmentUserDataInfoBinding)bind(component, view, R.layout.fragment_user_data_info);
  }
}
