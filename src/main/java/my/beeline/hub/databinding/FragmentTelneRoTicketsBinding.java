/*
 * Binds fragment_happy_star_tickets, a FrameLayout root, to a nested error layout binding, a
 * RecyclerView and a SwipeRefreshLayout. inflate builds the tree detached, attaches it to the
 * parent only when asked, and passes it to bind. bind checks llError, rvList and swipeRefresh in
 * that order and throws a NullPointerException naming the first one that is absent.
 */
package my.beeline.hub.databinding;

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

import my.beeline.hub.R;

public final class FragmentTelneRoTicketsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LayoutErrorBinding llError;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FragmentTelneRoTicketsBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutErrorBinding llError, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.llError = llError;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelneRoTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelneRoTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout itself. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_happy_star_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelneRoTicketsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llError;
      // Fetched as a plain View, since LayoutErrorBinding wraps it right after the null check.
      View llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }
      // Bound before rvList and swipeRefresh are checked, so a failure in those lookups discards
      // it.
      LayoutErrorBinding binding_llError = LayoutErrorBinding.bind(llError);

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new FragmentTelneRoTicketsBinding((FrameLayout) rootView, binding_llError, rvList,
          swipeRefresh);
    }
    // Reached only when a lookup returned null. For example, a missing swipeRefresh leaves id as
    // R.id.swipeRefresh here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
