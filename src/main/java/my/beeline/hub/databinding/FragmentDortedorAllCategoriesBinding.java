/*
 * Typed holder for the views of layout fragment_dortedor_all_categories and for its
 * DorteDorServiceAllCategoriesViewModel variable. Callers get an instance through inflate, which
 * builds the view tree from the layout, or through bind, which wraps a tree that is already
 * inflated. Every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id. A concrete subclass passes the views to the constructor and implements
 * setViewModel, and getViewModel returns whatever that setter stored.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;
import my.beeline.hub.ui.beeline_pay_services.categories.all.DorteDorServiceAllCategoriesViewModel;

public abstract class FragmentDortedorAllCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final RelativeLayout llError;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvErrorTitle;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel; it stays null until
   * a view model is set.
   */
  @Bindable
  protected DorteDorServiceAllCategoriesViewModel mViewModel;

  /**
   * Receives each view already resolved from the layout; _localFieldCount goes to ViewDataBinding
   * as the number of observable slots the subclass tracks.
   */
  public FragmentDortedorAllCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnRefresh, ImageView ivError, RelativeLayout llError,
      RecyclerView recyclerView, SwipeRefreshLayout swipeLayout, TextView tvErrorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.ivError = ivError;
    this.llError = llError;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tvErrorTitle = tvErrorTitle;
  }

  public abstract void setViewModel(@Nullable DorteDorServiceAllCategoriesViewModel viewModel);

  @Nullable
  public DorteDorServiceAllCategoriesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDortedorAllCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the new tree is added to root,
    // and with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDortedorAllCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDortedorAllCategoriesBinding>inflateInternal(inflater, R.layout.fragment_dortedor_all_categories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDortedorAllCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout's root element gets no layout
    // parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDortedorAllCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDortedorAllCategoriesBinding>inflateInternal(inflater, R.layout.fragment_dortedor_all_categories, null, false, component);
  }

  public static FragmentDortedorAllCategoriesBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDortedorAllCategoriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDortedorAllCategoriesBinding)bind(component, view, R.layout.fragment_dortedor_all_categories);
  }
}
