/*
 * Binds the views of the fragment_happy_star_category layout: a RecyclerView list, a
 * SwipeRefreshLayout and an included error layout exposed through its own LayoutErrorBinding.
 * inflate creates the tree unattached and optionally adds it to the parent. bind then resolves the
 * three ids in order, throwing a NullPointerException that names the first one missing.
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

public final class FragmentTelneRoCategoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Nested binding for the included error layout rather than a View, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final LayoutErrorBinding llError;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FragmentTelneRoCategoryBinding(@NonNull FrameLayout rootView,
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
  public static FragmentTelneRoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelneRoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates fragment_happy_star_category without attaching it, so the returned root is the
    // layout's FrameLayout even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_happy_star_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelneRoCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llError;
      View llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found, before rvList and swipeRefresh are checked,
      // so its own bind runs even if a later lookup then fails.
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

      return new FragmentTelneRoCategoryBinding((FrameLayout) rootView, binding_llError, rvList,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
