/*
 * Binds a frame container, an inner view group and a content view for two layout shapes, chosen by
 * constructor. One shape has two frames and a text view, with the outer frame as root; the other
 * has a toolbar and a WebView under a CoordinatorLayout root. The fields are typed ViewGroup and
 * View so both shapes fit them.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class ToolbarWebBinding implements ViewBinding {
    private final ViewGroup rootView;

    public final FrameLayout viewContainer;

    public final ViewGroup innerGroup;

    public final View contentView;

    public ToolbarWebBinding(
            FrameLayout viewContainer,
            FrameLayout innerGroup,
            TextView contentView) {
        // No separate root is passed, so the container frame doubles as the root that getRoot()
        // returns.
        this.rootView = viewContainer;
        this.viewContainer = viewContainer;
        this.innerGroup = innerGroup;
        this.contentView = contentView;
    }

    /**
     * In this variant the inner group is a Toolbar and the content a WebView; the
     * CoordinatorLayout is the root.
     */
    public ToolbarWebBinding(
            CoordinatorLayout rootView,
            FrameLayout viewContainer,
            Toolbar innerGroup,
            WebView contentView) {
        this.rootView = rootView;
        this.viewContainer = viewContainer;
        this.innerGroup = innerGroup;
        this.contentView = contentView;
    }

    @Override
    public ViewGroup getRoot() {
        return this.rootView;
    }
}
