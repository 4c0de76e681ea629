package app.binding2;

import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import my.beeline.hub.ui.base.BeelineProgressBar;

import androidx.viewbinding.ViewBinding;

/** Binding for layouts with a {@link ViewPager2}, a {@link TabLayout} and a progress bar. */
public final class ViewPagerProgressBinding implements ViewBinding {
    private final FrameLayout rootView;

    /** Swipeable pager. */
    public final ViewPager2 pager;

    /** Progress indicator. */
    public final BeelineProgressBar progress;

    /** Tabs for the pager. */
    public final TabLayout tabs;

    /**
     * The FrameLayout root is the root; the pager, progress bar and tabs are stored
     * as given.
     */
    public ViewPagerProgressBinding(
            FrameLayout rootView,
            ViewPager2 pager,
            BeelineProgressBar progress,
            TabLayout tabs) {
        this.rootView = rootView;
        this.pager = pager;
        this.progress = progress;
        this.tabs = tabs;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
