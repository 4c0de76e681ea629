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

/**
 * Base binding for fragment_dortedor_subservices. It exposes recyclerView and svMain. The subclass
 * implements setViewModel and turns the view model into view updates.
 */
public abstract class FragmentDortedorSubservicesBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.core.widget.NestedScrollView svMain;

  @Bindable
  protected my.beeline.hub.ui.beeline_pay_services.subservices.DorteDorSubServicesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass can register with
   * updateRegistration.
   */
  public FragmentDortedorSubservicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.core.widget.NestedScrollView svMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.svMain = svMain;
  }

  public abstract void setViewModel(
      @Nullable my.beeline.hub.ui.beeline_pay_services.subservices.DorteDorSubServicesViewModel viewModel);

  @Nullable
  public my.beeline.hub.ui.beeline_pay_services.subservices.DorteDorSubServicesViewModel getViewModel(
      ) {
    return mViewModel;
  }

  /**
   * The overloads without a component fall back to DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static FragmentDortedorSubservicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDortedorSubservicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDortedorSubservicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as Object.
   *
   * @deprecated Use {@link androidx.databinding.DataBindingUtil} methods
   *     instead of this method to provide a binding component.
   */
  @Deprecated
  public static FragmentDortedorSubservicesBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the lookup which binding class to build for this view. The cast expects
    // that class to be a subtype of this one.
    return (FragmentDortedorSubservicesBinding)bind(bindingComponent, view, R.layout.fragment_dortedor_subservices);
  }

  /**
   * Takes the DataBindingComponent as Object.
   *
   * @deprecated Use {@link androidx.databinding.DataBindingUtil} methods
   *     instead of this method to provide a binding component.
   */
  @Deprecated
  @NonNull
  public static FragmentDortedorSubservicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentDortedorSubservicesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dortedor_subservices, null, false, bindingComponent);
  }

  /**
   * Takes the DataBindingComponent as Object.
   *
   * @deprecated Use {@link androidx.databinding.DataBindingUtil} methods
   *     instead of this method to provide a binding component.
   */
  @Deprecated
  @NonNull
  public static FragmentDortedorSubservicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root supplies layout params. The view is added to root only when attachToRoot is true.
    return (FragmentDortedorSubservicesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dortedor_subservices, root, attachToRoot, bindingComponent);
  }
}
