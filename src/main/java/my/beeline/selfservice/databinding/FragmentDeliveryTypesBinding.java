/*
 * Holds direct references to the delivery-types screen views: a list, its swipe-to-refresh
 * container, a progress overlay and a nested toolbar binding. inflate builds
 * R.layout.fragment_delivery_types and hands the root to bind. bind looks up each required child
 * by id and throws as soon as one cannot be found, naming that view's resource.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.selfservice.R;

public final class FragmentDeliveryTypesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView deliveryTypesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout deliveryTypesSwipeRefresh;

  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final ToolbarSimpleBinding toolbarLayout;

  /**
   * Parameter order differs from field order. progressView comes second, matching how bind passes
   * it.
   */
  public FragmentDeliveryTypesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout progressView, @NonNull RecyclerView deliveryTypesRecyclerView,
      @NonNull SwipeRefreshLayout deliveryTypesSwipeRefresh,
      @NonNull ToolbarSimpleBinding toolbarLayout) {
    this.rootView = rootView;
    this.deliveryTypesRecyclerView = deliveryTypesRecyclerView;
    this.deliveryTypesSwipeRefresh = deliveryTypesSwipeRefresh;
    this.progressView = progressView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so the root gets layout parameters, but does not attach it
    // there. Attaching happens by hand below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_delivery_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryTypesBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.deliveryTypesRecyclerView;
      RecyclerView deliveryTypesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypesRecyclerView == null) {
        break missingId;
      }

      id = R.id.deliveryTypesSwipeRefresh;
      SwipeRefreshLayout deliveryTypesSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypesSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.progressView;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding rather than stored as a plain view.
      ToolbarSimpleBinding binding_toolbarLayout = ToolbarSimpleBinding.bind(toolbarLayout);

      // The root itself is cast, so a layout whose root is not a FrameLayout fails here with
      // ClassCastException.
      return new FragmentDeliveryTypesBinding((FrameLayout) rootView, progressView,
          deliveryTypesRecyclerView, deliveryTypesSwipeRefresh, binding_toolbarLayout);
    }
    // Reached only through a break. The message carries the full resource name, for example the
    // entry for R.id.progressView when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
