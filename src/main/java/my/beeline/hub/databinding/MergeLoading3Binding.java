/*
 * Declares the data-binding class for the merge_loading_3 layout, which exposes no child views.
 * The inflate overloads route through ViewDataBinding.inflateInternal and the bind overloads
 * through ViewDataBinding.bind. Each passes the layout ID and a component, which defaults to
 * DataBindingUtil.getDefaultComponent(). The framework then builds the matching concrete binding,
 * MergeLoading3BindingImpl.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.beeline.hub.R;

public abstract class MergeLoading3Binding extends ViewDataBinding {
  /**
   * There are no view fields, so the constructor only forwards the component, root and tracked
   * field count to ViewDataBinding.
   */
  public MergeLoading3Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MergeLoading3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MergeLoading3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MergeLoading3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root and attachToRoot through lets the framework decide whether the inflated view is
    // added to the parent.
    return ViewDataBinding.<MergeLoading3Binding>inflateInternal(inflater, R.layout.merge_loading_3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MergeLoading3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MergeLoading3Binding>inflateInternal(inflater, R.layout.merge_loading_3, null, false, component);
  }

  public static MergeLoading3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MergeLoading3Binding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type. A view whose layout maps to a
    // different binding class would throw ClassCastException here.
    return (MergeLoading3Binding)bind(component, view, R.layout.merge_loading_3);
  }
}
