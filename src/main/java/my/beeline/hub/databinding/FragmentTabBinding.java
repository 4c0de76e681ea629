/*
 * Holds typed references to the views of the fragment_tab layout: a FrameLayout root with a header
 * view, a ViewPager2, a progress bar and a TabLayout. Callers either call inflate, which builds
 * the view tree and passes it on to bind, or call bind on a root they already have. bind looks up
 * each child by id and builds the holder only when all four are present. Otherwise it throws,
 * naming the first id it could not find.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import my.beeline.hub.R;
import my.beeline.hub.ui.base.BeelineProgressBar;

public final class FragmentTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View headerView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final BeelineProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  public FragmentTabBinding(@NonNull FrameLayout root, @NonNull View headerView, @NonNull ViewPager2 pager,
      @NonNull BeelineProgressBar progressBar, @NonNull TabLayout tabLayout) {
    this.root = root;
    this.headerView = headerView;
    this.pager = pager;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // separately by addView below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null and breaks out,
    // id still names the missing view. Checks run in field order and only the first missing view
    // is reported. For example, a layout lacking both pager and tabLayout yields an exception
    // naming id/pager.
    missingId: {
      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      BeelineProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentTabBinding((FrameLayout) rootView, headerView, pager, progressBar, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
