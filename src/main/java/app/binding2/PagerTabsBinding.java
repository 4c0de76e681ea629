package app.binding2;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/** Binding for layouts containing a {@link ViewPager} and {@link TabLayout}. */
public final class PagerTabsBinding implements ViewBinding {
    private final ViewPager rootView;

    /** Paged content container. */
    public final ViewPager fragmentFrame;

    /** Tabs for the pager. */
    public final TabLayout tabs;

    /**
     * rootView and fragmentFrame are both ViewPagers; rootView is the root.
     */
    public PagerTabsBinding(
            ViewPager rootView,
            ViewPager fragmentFrame,
            TabLayout tabs) {
        this.rootView = rootView;
        this.fragmentFrame = fragmentFrame;
        this.tabs = tabs;
    }

    @Override
    public ViewPager getRoot() {
        return this.rootView;
    }
}
