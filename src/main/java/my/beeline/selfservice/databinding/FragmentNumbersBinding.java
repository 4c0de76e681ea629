/*
 * Holds direct references to the views of the fragment_numbers layout: app bar, toolbar, tabs,
 * search field and button, a swipe-to-refresh list with its empty-list text, a progress bar, a
 * loader, and a checkout button inside its own frame. inflate builds the view tree and passes it
 * to bind. bind finds each of the twelve required children by id and returns a binding holding
 * them all, or throws naming the first one it could not find. The constructor only stores
 * references; it checks nothing.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import my.beeline.selfservice.R;

public final class FragmentNumbersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton checkoutButton;

  @NonNull
  public final FrameLayout checkoutButtonLayout;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final RecyclerView numbersRecyclerView;

  @NonNull
  public final SwipeRefreshLayout numbersSwipeRefresh;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EditText search;

  @NonNull
  public final AppCompatImageButton searchBtn;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvListEmpty;

  /**
   * Takes already-found views in the same order bind finds them; callers that build the binding
   * directly must supply non-null views themselves.
   */
  public FragmentNumbersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton checkoutButton,
      @NonNull FrameLayout checkoutButtonLayout, @NonNull FrameLayout loader,
      @NonNull RecyclerView numbersRecyclerView,
      @NonNull SwipeRefreshLayout numbersSwipeRefresh, @NonNull ProgressBar progress,
      @NonNull EditText search, @NonNull AppCompatImageButton searchBtn,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull TextView tvListEmpty) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.checkoutButton = checkoutButton;
    this.checkoutButtonLayout = checkoutButtonLayout;
    this.loader = loader;
    this.numbersRecyclerView = numbersRecyclerView;
    this.numbersSwipeRefresh = numbersSwipeRefresh;
    this.progress = progress;
    this.search = search;
    this.searchBtn = searchBtn;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvListEmpty = tvListEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params on the layout's root element are not applied by any container
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumbersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each child is searched for among the descendants of the root at any depth, so views nested
    // inside the app bar or the refresh layout are found directly by id; the first miss, in the
    // order below, ends the search.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.checkoutButton;
      MaterialButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.checkoutButtonLayout;
      FrameLayout checkoutButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButtonLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.numbersRecyclerView;
      RecyclerView numbersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (numbersRecyclerView == null) {
        break missingId;
      }

      id = R.id.numbersSwipeRefresh;
      // The refresh layout and the RecyclerView are looked up separately, so the binding holds
      // both even though one may contain the other.
      SwipeRefreshLayout numbersSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (numbersSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      AppCompatImageButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvListEmpty;
      TextView tvListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvListEmpty == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a layout with a different root type passes every
      // lookup and then fails on this cast.
      return new FragmentNumbersBinding((ConstraintLayout) rootView, appBarLayout, checkoutButton,
          checkoutButtonLayout, loader, numbersRecyclerView, numbersSwipeRefresh, progress, search,
          searchBtn, tabs, toolbar, tvListEmpty);
    }
    // The id left in id is the first one whose lookup returned null, and its resource name becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
