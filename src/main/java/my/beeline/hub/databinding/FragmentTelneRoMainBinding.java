/*
 * Binds a layout whose root is itself a ViewPager, exposing that view twice, as rootView and as
 * pager, together with a TabLayout found beneath it. inflate loads fragment_happy_star_main
 * unattached, and bind checks only tabLayout, throwing a NullPointerException with its resource
 * name if it is absent.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import my.beeline.hub.R;

public final class FragmentTelneRoMainBinding implements ViewBinding {
  @NonNull
  public final ViewPager rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  public FragmentTelneRoMainBinding(@NonNull ViewPager rootView, @NonNull ViewPager pager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelneRoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelneRoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_happy_star_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelneRoMainBinding bind(@NonNull View rootView) {
    // The root is taken by cast rather than looked up, because findChildViewById only searches
    // below the root; a root that is not a ViewPager throws ClassCastException.
    ViewPager pager = (ViewPager) rootView;

    int id;
    missingId: {
      id = R.id.tabLayout;
      // Searched among the pager's descendants, so the tab strip must sit inside the ViewPager in
      // the layout.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentTelneRoMainBinding((ViewPager) rootView, pager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
