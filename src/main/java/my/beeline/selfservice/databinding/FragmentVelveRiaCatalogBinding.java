/*
 * Exposes the fragment_price_plans_catalog screen, which holds a toolbar, a TabLayout, a
 * ViewPager2 and a loader overlay inside a FrameLayout root. The inflate overloads create the tree
 * and pass it to bind, which resolves the four children by id or throws naming the first missing
 * one. The binding only holds the tabs and the pager and does not link them to each other.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import my.beeline.selfservice.R;

public final class FragmentVelveRiaCatalogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final Toolbar simpleToolbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentVelveRiaCatalogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loader, @NonNull Toolbar simpleToolbar, @NonNull TabLayout tabs,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.loader = loader;
    this.simpleToolbar = simpleToolbar;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVelveRiaCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVelveRiaCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent; a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_price_plans_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVelveRiaCatalogBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is loader, simpleToolbar, tabs, viewPager. A layout without tabs reports
    // tabs even if viewPager is also absent, since the search stops at the first null.
    missingId: {
      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.simpleToolbar;
      Toolbar simpleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only with all four views found; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new FragmentVelveRiaCatalogBinding((FrameLayout) rootView, loader, simpleToolbar,
          tabs, viewPager);
    }
    // Only a break gets here; id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
