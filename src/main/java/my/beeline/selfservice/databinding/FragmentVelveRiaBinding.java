/*
 * Wraps the fragment_price_plans layout in typed fields for its error text, its RecyclerView and
 * the SwipeRefreshLayout around the list. inflate creates the view tree and hands it to bind,
 * which finds the three children by id and throws naming the first absent one. getRoot returns the
 * FrameLayout root.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.selfservice.R;

public final class FragmentVelveRiaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RecyclerView velveRiaRecyclerView;

  @NonNull
  public final SwipeRefreshLayout velveRiaSwipeRefresh;

  public FragmentVelveRiaBinding(@NonNull FrameLayout rootView,
      @NonNull TextView errorText, @NonNull RecyclerView velveRiaRecyclerView,
      @NonNull SwipeRefreshLayout velveRiaSwipeRefresh) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.velveRiaRecyclerView = velveRiaRecyclerView;
    this.velveRiaSwipeRefresh = velveRiaSwipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVelveRiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVelveRiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fragment_price_plans, and bind expects it to contain errorText,
    // velveRiaRecyclerView and velveRiaSwipeRefresh. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_price_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVelveRiaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run errorText, velveRiaRecyclerView, velveRiaSwipeRefresh in that order; a break
    // leaves id on the first one that was not found.
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.velveRiaRecyclerView;
      RecyclerView velveRiaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (velveRiaRecyclerView == null) {
        break missingId;
      }

      id = R.id.velveRiaSwipeRefresh;
      SwipeRefreshLayout velveRiaSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (velveRiaSwipeRefresh == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type throws ClassCastException.
      return new FragmentVelveRiaBinding((FrameLayout) rootView, errorText, velveRiaRecyclerView,
          velveRiaSwipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message names the missing view by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
