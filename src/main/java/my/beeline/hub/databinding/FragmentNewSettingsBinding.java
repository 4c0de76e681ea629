/*
 * Binds the settings screen layout to typed public fields: a ConstraintLayout root holding a
 * Compose header, a tab strip and a ViewPager2. Both inflate overloads end in bind. bind looks up
 * each required child by id, throws if one is absent, and otherwise hands the views to the
 * constructor. Callers then reach the views through the fields and getRoot.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import my.beeline.hub.R;

public final class FragmentNewSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView headerCompose;

  @NonNull
  public final TabLayout pagesTabLayout;

  @NonNull
  public final ViewPager2 settingsViewPager;

  public FragmentNewSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView headerCompose, @NonNull TabLayout pagesTabLayout,
      @NonNull ViewPager2 settingsViewPager) {
    this.rootView = rootView;
    this.headerCompose = headerCompose;
    this.pagesTabLayout = pagesTabLayout;
    this.settingsViewPager = settingsViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than the
    // parent. parent is still passed so the root's layout params are resolved against it.
    // Attaching is then done by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_new_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the id just tried, so the
    // exception below names the first missing view in lookup order.
    missingId: {
      id = R.id.headerCompose;
      ComposeView headerCompose = ViewBindings.findChildViewById(rootView, id);
      if (headerCompose == null) {
        break missingId;
      }

      id = R.id.pages_tab_layout;
      TabLayout pagesTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagesTabLayout == null) {
        break missingId;
      }

      id = R.id.settings_view_pager;
      ViewPager2 settingsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (settingsViewPager == null) {
        break missingId;
      }

      // The root is cast only after every child was found. A root of another type fails here with
      // ClassCastException rather than with the missing-view message.
      return new FragmentNewSettingsBinding((ConstraintLayout) rootView, headerCompose,
          pagesTabLayout, settingsViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
