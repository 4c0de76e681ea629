/*
 * Declares the binding fields for R.layout.item_constructor_service: a root CardView with a title,
 * a SwitchCompat, a WebView for the short description, a loading bar and a layout Barrier. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and both bind
 * overloads go through ViewDataBinding.bind. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so the instance returned comes
 * from the data binding library's lookup by layout id.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.beeline.hub.R;

public abstract class ItemConstructorServiceBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ContentLoadingProgressBar loadingProgress;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final WebView shortDesc;

  @NonNull
  public final SwitchCompat switchService;

  @NonNull
  public final Barrier topBarrier;

  /**
   * _localFieldCount is the number of observable fields the binding tracks and is passed straight
   * to ViewDataBinding. The view fields are final and are set only here.
   */
  public ItemConstructorServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvRoot, ContentLoadingProgressBar loadingProgress, TextView serviceTitle,
      WebView shortDesc, SwitchCompat switchService, Barrier topBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRoot = cvRoot;
    this.loadingProgress = loadingProgress;
    this.serviceTitle = serviceTitle;
    this.shortDesc = shortDesc;
    this.switchService = switchService;
    this.topBarrier = topBarrier;
  }

  @NonNull
  public static ItemConstructorServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConstructorServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToParent false the layout is inflated standalone, and the caller
    // adds it to a parent later.
    return ViewDataBinding.<ItemConstructorServiceBinding>inflateInternal(inflater, R.layout.item_constructor_service, null, false, component);
  }

  @NonNull
  public static ItemConstructorServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConstructorServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemConstructorServiceBinding>inflateInternal(inflater, R.layout.item_constructor_service, root, attachToParent, component);
  }

  /**
   * Uses the default component set through DataBindingUtil, which is null unless one was set.
   */
  public static ItemConstructorServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConstructorServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemConstructorServiceBinding)bind(component, view, R.layout.item_constructor_service);
  }
}
