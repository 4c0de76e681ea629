/*
 * Stores direct references to a content FrameLayout, a Toolbar, a TabLayout and a ViewPager2; it
 * only holds them and does not connect the tabs to the pager.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class MainTabsBinding implements ViewBinding {
  public final FrameLayout contentContainer;

  public final Toolbar toolbar;

  public final TabLayout tabLayout;

  public final ViewPager2 pager;

  public MainTabsBinding(FrameLayout contentContainer, Toolbar toolbar, TabLayout tabLayout,
      ViewPager2 pager) {
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  /**
   * Returns contentContainer; the toolbar, tabs and pager are reached only through their fields.
   */
  @Override
  public FrameLayout getRoot() {
    return this.contentContainer;
  }
}
