package app.binding2;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import layoutbinding.LayoutBinding;

/** Binding for layouts containing a {@link ViewPager} and {@link TabLayout}. */
public final class PagerTabsBinding implements LayoutBinding {
    /** Paged content container. */
    public final ViewPager fragmentFrame;

    /** Tabs for the pager. */
    public final TabLayout tabs;

    /**
     * rootView and fragmentFrame are both ViewPagers; only fragmentFrame is stored, and rootView
     * is dropped.
     */
    public PagerTabsBinding(
            ViewPager rootView,
            ViewPager fragmentFrame,
            TabLayout tabs) {
        this.fragmentFrame = fragmentFrame;
        this.tabs = tabs;
    }
}
