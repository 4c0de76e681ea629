/*
 * Gives the merge_loading_full_white2 layout an abstract binding that holds the full-screen
 * progress FrameLayout and a BaseViewModel variable. The inflate overloads converge on
 * ViewDataBinding.inflateInternal with R.layout.merge_loading_full_white2, and the bind overloads
 * converge on ViewDataBinding.bind. The library therefore decides which concrete binding is
 * returned. setViewModel is left abstract, so the subclass controls how a new model marks bindings
 * dirty.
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

public abstract class MergeLoadingFullWhite2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fullScreenProgressFrameLayout;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will track.
   */
  public MergeLoadingFullWhite2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fullScreenProgressFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullScreenProgressFrameLayout = fullScreenProgressFrameLayout;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MergeLoadingFullWhite2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MergeLoadingFullWhite2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MergeLoadingFullWhite2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout params and the view is not added to
    // it.
    return ViewDataBinding.<MergeLoadingFullWhite2Binding>inflateInternal(inflater, R.layout.merge_loading_full_white2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MergeLoadingFullWhite2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is detached and has no parent-derived layout params.
    return ViewDataBinding.<MergeLoadingFullWhite2Binding>inflateInternal(inflater, R.layout.merge_loading_full_white2, null, false, component);
  }

  public static MergeLoadingFullWhite2Binding bind(@NonNull View view) {
    // Uses the default component, and the overload below casts the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MergeLoadingFullWhite2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because merge_loading_full_white2 maps to this binding type.
    return (MergeLoadingFullWhite2Binding)bind(component, view, R.layout.merge_loading_full_white2);
  }
}
