/*
 * Gives the merge_loading layout an abstract binding that holds its progress FrameLayout and a
 * BaseViewModel variable. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.merge_loading. Every bind overload ends in ViewDataBinding.bind with the same layout
 * id, so which concrete binding comes back is decided inside the data binding library. Callers
 * supply the model through setViewModel, which the subclass implements to mark its bindings dirty
 * and request a rebind.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.beeline.hub.R;
import my.beeline.hub.ui.common.base.BaseViewModel;

public abstract class MergeLoadingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mergeProgressFrameLayout;

  @Bindable
  protected BaseViewModel mViewModel;

  public MergeLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mergeProgressFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mergeProgressFrameLayout = mergeProgressFrameLayout;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MergeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default DataBindingComponent, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MergeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MergeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is passed on with attachToRoot, so with false it only supplies layout params; the
    // layout id decides which binding type is built.
    return ViewDataBinding.<MergeLoadingBinding>inflateInternal(inflater, R.layout.merge_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MergeLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the inflated view gets no layout params from a container and stays detached.
    return ViewDataBinding.<MergeLoadingBinding>inflateInternal(inflater, R.layout.merge_loading, null, false, component);
  }

  public static MergeLoadingBinding bind(@NonNull View view) {
    // Delegates with the default component to the overload below, which does the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MergeLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because this layout id maps to a MergeLoadingBinding subtype.
    return (MergeLoadingBinding)bind(component, view, R.layout.merge_loading);
  }
}
