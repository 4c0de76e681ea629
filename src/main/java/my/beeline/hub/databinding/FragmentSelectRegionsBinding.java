/*
 * Declares the binding type for fragment_select_regions, which exposes the layout's RecyclerView
 * and a bindable SelectRegionsViewModel slot. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout's id. When no component is given,
 * DataBindingUtil's default component is filled in. The library then builds a concrete subclass,
 * which implements setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import my.beeline.hub.R;
import my.beeline.hub.ui.beeline_pay_services.regions.SelectRegionsViewModel;

/**
 * The Original ViewDataBinding layout resource from file res/layout/fragment_select_regions.xml
 */
public abstract class FragmentSelectRegionsBinding extends ViewDataBinding {
  /**
   * Written only by a subclass's setViewModel and read back through getViewModel. It is null until
   * a view model is set.
   */
  @Bindable
  protected SelectRegionsViewModel mViewModel;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentSelectRegionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once from the constructor argument, so a subclass decides which mapped view becomes
    // the recycler view.
    this.recyclerView = recyclerView;
  }

  /**
   * Implemented by the concrete binding. Callers set the view model through this method rather
   * than writing the protected field.
   */
  public abstract void setViewModel(@Nullable SelectRegionsViewModel viewModel);

  @Nullable
  public SelectRegionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectRegionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectRegionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectRegionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the inflated root is not attached anywhere.
    return ViewDataBinding.<FragmentSelectRegionsBinding>inflateInternal(inflater, R.layout.fragment_select_regions, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentSelectRegionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentSelectRegionsBinding>inflateInternal(inflater, R.layout.fragment_select_regions, root, attachToRoot, bindingComponent);
  }

  public static FragmentSelectRegionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectRegionsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The library picks the binding class from the layout id. The cast expects the view to have
    // been inflated from fragment_select_regions.
    return (FragmentSelectRegionsBinding)bind(bindingComponent, view, R.layout.fragment_select_regions);
  }
}
