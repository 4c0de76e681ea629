/*
 * Declares the data-binding holder for the service categories screen: eighteen typed view
 * references plus two bindable view-model slots whose setters a subclass supplies. The static
 * inflate and bind methods do no view lookup themselves. They pass the layout id
 * fragment_dortedor_service_categories to the ViewDataBinding machinery, which builds the binding
 * for that layout, fills the fields through the constructor and returns it as this type. Overloads
 * without a component argument use DataBindingUtil's default component, so callers normally pass
 * only the inflater or the view.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;
import my.beeline.hub.ui.beeline_pay_services.categories.DorteDorServiceCategoriesViewModel;
import my.beeline.hub.ui.beeline_pay_services.main.DorteDorServicePagerViewModel;

/**
 * Abstract because setting a variable must also mark dirty flags and schedule a rebind, which
 * FragmentDortedorServiceCategoriesBindingImpl does; this class only stores and exposes the
 * values.
 */
public abstract class FragmentDortedorServiceCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout blockFavorites;

  @NonNull
  public final LinearLayout blockPayments;

  @NonNull
  public final LinearLayout blockTopPayments;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final ConstraintLayout clNoFavorites;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout llError;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewFavorites;

  @NonNull
  public final RecyclerView recyclerViewTop;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the implementation's setter and read at click time, when the refresh button calls
   * its onClickRefresh.
   */
  @Bindable
  protected DorteDorServicePagerViewModel mPagerViewModel;

  /**
   * Written by the implementation's setter; its progress flag drives the swipe refresh indicator
   * and its onRefresh runs when the user swipes.
   */
  @Bindable
  protected DorteDorServiceCategoriesViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the implementation passes
   * 1, for the view model's progress flag. The view arguments come from the slot array the
   * implementation builds and are stored as given.
   */
  public FragmentDortedorServiceCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout blockFavorites, LinearLayout blockPayments,
      LinearLayout blockTopPayments, MaterialButton btnRefresh, ConstraintLayout clNoFavorites,
      ComposeView composeView, FrameLayout content, ImageView ivError, ImageView ivLogo,
      RelativeLayout llError, RecyclerView recyclerView, RecyclerView recyclerViewFavorites,
      RecyclerView recyclerViewTop, NestedScrollView svMain, SwipeRefreshLayout swipeLayout,
      TextView tvErrorMessage, TextView tvErrorTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockFavorites = blockFavorites;
    this.blockPayments = blockPayments;
    this.blockTopPayments = blockTopPayments;
    this.btnRefresh = btnRefresh;
    this.clNoFavorites = clNoFavorites;
    this.composeView = composeView;
    this.content = content;
    this.ivError = ivError;
    this.ivLogo = ivLogo;
    this.llError = llError;
    this.recyclerView = recyclerView;
    this.recyclerViewFavorites = recyclerViewFavorites;
    this.recyclerViewTop = recyclerViewTop;
    this.svMain = svMain;
    this.swipeLayout = swipeLayout;
    this.tvErrorMessage = tvErrorMessage;
    this.tvErrorTitle = tvErrorTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation records the value, flags it as changed and requests a rebind; null is
   * accepted and makes a refresh button click do nothing.
   */
  public abstract void setPagerViewModel(@Nullable DorteDorServicePagerViewModel pagerViewModel);

  @Nullable
  public DorteDorServicePagerViewModel getPagerViewModel() {
    return mPagerViewModel;
  }

  /**
   * A null view model makes executeBindings show the indicator as not refreshing and makes the
   * swipe gesture do nothing.
   */
  public abstract void setViewModel(@Nullable DorteDorServiceCategoriesViewModel viewModel);

  @Nullable
  public DorteDorServiceCategoriesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDortedorServiceCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component-taking overload with no parent, so the root is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDortedorServiceCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDortedorServiceCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The explicit type argument fixes the return type; the layout id tells the binding machinery
    // which layout to inflate and which binding to build for it.
    return ViewDataBinding.<FragmentDortedorServiceCategoriesBinding>inflateInternal(inflater, R.layout.fragment_dortedor_service_categories, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDortedorServiceCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDortedorServiceCategoriesBinding>inflateInternal(inflater, R.layout.fragment_dortedor_service_categories, null, false, component);
  }

  public static FragmentDortedorServiceCategoriesBinding bind(@NonNull View view) {
    // Binds an existing view tree inflated from the same layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDortedorServiceCategoriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_dortedor_service_categories. The layout id
    // selects which implementation is created.
    return (FragmentDortedorServiceCategoriesBinding)bind(component, view, R.layout.fragment_dortedor_service_categories);
  }
}
