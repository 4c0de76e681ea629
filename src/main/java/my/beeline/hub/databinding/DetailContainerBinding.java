/*
 * Declares the data-binding type for the detail_container layout, exposing the app bar,
 * coordinator, details text, fragment container, progress bar and toolbar as fields. Unlike the
 * plain view bindings, it extends ViewDataBinding and gets instances from
 * ViewDataBinding.inflateInternal and the inherited bind, which find the binding for a layout id.
 * The overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). Every path therefore ends in a call that names
 * R.layout.detail_container.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import my.beeline.hub.R;
import my.beeline.hub.ui.base.BeelineProgressBar;

public abstract class DetailContainerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView detailsTv;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final BeelineProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes views that have already been found; _localFieldCount is the number of observed fields
   * the subclass tracks, passed straight to ViewDataBinding.
   */
  public DetailContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, TextView detailsTv,
      FrameLayout fragmentContainer, BeelineProgressBar progressBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.detailsTv = detailsTv;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DetailContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, like the one-argument overload but with a component the
    // caller chooses.
    return ViewDataBinding.<DetailContainerBinding>inflateInternal(inflater, R.layout.detail_container, null, false, component);
  }

  @NonNull
  public static DetailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailContainerBinding>inflateInternal(inflater, R.layout.detail_container, root, attachToRoot, component);
  }

  /**
   * Binds an existing view tree using the default component; the layout id passed further down
   * selects the binding for that tree.
   */
  public static DetailContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DetailContainerBinding)bind(component, view, R.layout.detail_container);
  }
}
