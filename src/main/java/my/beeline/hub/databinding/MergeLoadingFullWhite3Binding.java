/*
 * Gives the merge_loading_full_white_3 layout an abstract binding that has no variables and
 * exposes no views. It only offers inflate and bind entry points. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.merge_loading_full_white_3, and the bind overloads
 * end in ViewDataBinding.bind, with the library picking the concrete subclass.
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

public abstract class MergeLoadingFullWhite3Binding extends ViewDataBinding {
  /**
   * The subclass passes 0 for _localFieldCount, since nothing is observed.
   */
  public MergeLoadingFullWhite3Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MergeLoadingFullWhite3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MergeLoadingFullWhite3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MergeLoadingFullWhite3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the view joins root follows attachToRoot; with false, root only lends layout params.
    return ViewDataBinding.<MergeLoadingFullWhite3Binding>inflateInternal(inflater, R.layout.merge_loading_full_white_3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MergeLoadingFullWhite3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the view detached.
    return ViewDataBinding.<MergeLoadingFullWhite3Binding>inflateInternal(inflater, R.layout.merge_loading_full_white_3, null, false, component);
  }

  public static MergeLoadingFullWhite3Binding bind(@NonNull View view) {
    // Delegates with the default component to the casting overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MergeLoadingFullWhite3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because this layout id maps to a MergeLoadingFullWhite3Binding subtype.
    return (MergeLoadingFullWhite3Binding)bind(component, view, R.layout.merge_loading_full_white_3);
  }
}
