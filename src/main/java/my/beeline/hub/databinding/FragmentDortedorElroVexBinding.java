/*
 * Abstract binding for the fragment_dortedor_favorite_services layout. It keeps non-null
 * references to the layout's views, including the error and no-data panels, and to two bindable
 * view models. The concrete subclass implements the two setters and the rebind logic, while the
 * getters here only return what was last set. The static factories either inflate the layout or
 * attach to an existing root through ViewDataBinding, using the default binding component when
 * none is given.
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
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.DorteDorElroVexViewModel;
import my.beeline.hub.ui.beeline_pay_services.main.DorteDorServicePagerViewModel;

public abstract class FragmentDortedorElroVexBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final RelativeLayout llError;

  @NonNull
  public final RelativeLayout llNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvToCategories;

  /**
   * Read by the subclass when the refresh button is clicked; null until setPagerViewModel is
   * called.
   */
  @Bindable
  protected DorteDorServicePagerViewModel mPagerViewModel;

  /**
   * Supplies the progress flag and the init call used for swipe refresh; null until setViewModel
   * is called.
   */
  @Bindable
  protected DorteDorElroVexViewModel mViewModel;

  /**
   * The subclass passes in views already cast from its mapped slots; each field is final, so each
   * view stays fixed for the life of the binding.
   */
  public FragmentDortedorElroVexBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnRefresh, ImageView ivError, RelativeLayout llError,
      RelativeLayout llNoData, RecyclerView recyclerView, SwipeRefreshLayout swipeLayout,
      TextView tvErrorMessage, TextView tvErrorTitle, TextView tvToCategories) {
    // _localFieldCount is the number of observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.ivError = ivError;
    this.llError = llError;
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tvErrorMessage = tvErrorMessage;
    this.tvErrorTitle = tvErrorTitle;
    this.tvToCategories = tvToCategories;
  }

  public abstract void setPagerViewModel(@Nullable DorteDorServicePagerViewModel pagerViewModel);

  @Nullable
  public DorteDorServicePagerViewModel getPagerViewModel() {
    return mPagerViewModel;
  }

  public abstract void setViewModel(@Nullable DorteDorElroVexViewModel viewModel);

  @Nullable
  public DorteDorElroVexViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDortedorElroVexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDortedorElroVexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDortedorElroVexBinding bind(@NonNull View view) {
    // The view must already be the inflated root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDortedorElroVexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This inflates fragment_dortedor_favorite_services. The other overloads pass root as null and
    // attachToRoot as false.
    return ViewDataBinding.<FragmentDortedorElroVexBinding>inflateInternal(inflater, R.layout.fragment_dortedor_favorite_services, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDortedorElroVexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot set to false.
    return ViewDataBinding.<FragmentDortedorElroVexBinding>inflateInternal(inflater, R.layout.fragment_dortedor_favorite_services, null, false, component);
  }

  @Deprecated
  public static FragmentDortedorElroVexBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of fragment_dortedor_favorite_services.
    return (FragmentDortedorElroVexBinding) bind(component, view, R.layout.fragment_dortedor_favorite_services);
  }
}
