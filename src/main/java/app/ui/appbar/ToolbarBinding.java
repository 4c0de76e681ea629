package app.ui.appbar;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final AppBarLayout appBarLayout;
    public final ImageButton backButton;
    public final TextView titleView;
    public final Toolbar toolbar;

    /**
     * The frame layout argument is the root; the binding also exposes the app bar, back button,
     * title and toolbar views.
     */
    public ToolbarBinding(FrameLayout frameLayout, AppBarLayout appBarLayout, ImageButton imageButton, TextView textView, Toolbar toolbar) {
        this.rootView = frameLayout;
        this.appBarLayout = appBarLayout;
        this.backButton = imageButton;
        this.titleView = textView;
        this.toolbar = toolbar;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
