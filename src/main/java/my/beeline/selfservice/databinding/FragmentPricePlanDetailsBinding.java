/*
 * Holds typed references to the views of the price plan details screen. The
 * fragment_price_plan_details layout is inflated, and bind looks up each required child by id. It
 * either wraps them all in one object with final fields or throws, naming the first id it could
 * not find. The toolbar child is wrapped in its own ToolbarSimpleBinding, so its inner views are
 * reached through toolbarLayout. Callers use an inflate overload or, when the view tree already
 * exists, call bind directly; getRoot returns the LinearLayout to be shown.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.selfservice.R;

public final class FragmentPricePlanDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final SwipeRefreshLayout pricePlanDetailsRefreshLayout;

  @NonNull
  public final RecyclerView rvPriceplanItems;

  @NonNull
  public final MaterialButton selectPricePlanButton;

  /**
   * Nested binding for the included toolbar. bind builds it from the view with id toolbar_layout
   * rather than storing that view itself.
   */
  @NonNull
  public final ToolbarSimpleBinding toolbarLayout;

  @NonNull
  public final TextView tvPrice;

  public FragmentPricePlanDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loader, @NonNull SwipeRefreshLayout pricePlanDetailsRefreshLayout,
      @NonNull RecyclerView rvPriceplanItems, @NonNull MaterialButton selectPricePlanButton,
      @NonNull ToolbarSimpleBinding toolbarLayout, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.loader = loader;
    this.pricePlanDetailsRefreshLayout = pricePlanDetailsRefreshLayout;
    this.rvPriceplanItems = rvPriceplanItems;
    this.selectPricePlanButton = selectPricePlanButton;
    this.toolbarLayout = toolbarLayout;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPricePlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied to the root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPricePlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than the
    // parent, which is what bind needs; a given parent still supplies layout params. Attaching is
    // done by hand, so parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_price_plan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPricePlanDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this labelled block leaves id on the
    // first missing view. For example, if loader is found but pricePlanDetailsRefreshLayout is
    // not, the message names pricePlanDetailsRefreshLayout and later views are never searched.
    missingId: {
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.pricePlanDetailsRefreshLayout;
      SwipeRefreshLayout pricePlanDetailsRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pricePlanDetailsRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_priceplan_items;
      RecyclerView rvPriceplanItems = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceplanItems == null) {
        break missingId;
      }

      id = R.id.selectPricePlanButton;
      MaterialButton selectPricePlanButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPricePlanButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs only once the toolbar view is known to exist; ToolbarSimpleBinding.bind then resolves
      // the toolbar's own children and may throw for those.
      ToolbarSimpleBinding binding_toolbarLayout = ToolbarSimpleBinding.bind(toolbarLayout);

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPricePlanDetailsBinding((LinearLayout) rootView, loader,
          pricePlanDetailsRefreshLayout, rvPriceplanItems, selectPricePlanButton,
          binding_toolbarLayout, tvPrice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
