/*
 * Gives the merge_loading_full_white layout an abstract binding that carries only the
 * BaseViewModel variable; the progress FrameLayout field is declared on the subclass instead. The
 * inflate overloads use ViewDataBinding.inflateInternal with R.layout.merge_loading_full_white,
 * and the bind overloads use ViewDataBinding.bind. setViewModel is abstract, and the subclass
 * implements it to flag the model change and request a rebind.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.beeline.hub.R;
import my.beeline.hub.ui.common.base.BaseViewModel;

public abstract class MergeLoadingFullWhiteBinding extends ViewDataBinding {
  @Bindable
  protected BaseViewModel mViewModel;

  public MergeLoadingFullWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MergeLoadingFullWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MergeLoadingFullWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MergeLoadingFullWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the view is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<MergeLoadingFullWhiteBinding>inflateInternal(inflater, R.layout.merge_loading_full_white, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MergeLoadingFullWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the result stays detached.
    return ViewDataBinding.<MergeLoadingFullWhiteBinding>inflateInternal(inflater, R.layout.merge_loading_full_white, null, false, component);
  }

  public static MergeLoadingFullWhiteBinding bind(@NonNull View view) {
    // Uses the default component and lets the overload below cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MergeLoadingFullWhiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on merge_loading_full_white mapping to this binding type.
    return (MergeLoadingFullWhiteBinding)bind(component, view, R.layout.merge_loading_full_white);
  }
}
