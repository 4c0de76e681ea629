package app.ui.appbar;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import a5.a_2;

public final class ToolbarBinding implements a_2 {
    public final AppBarLayout appBarLayout;
    public final ImageButton backButton;
    public final TextView titleView;
    public final Toolbar toolbar;

    /**
     * The frame layout argument is accepted but never stored, so this binding exposes only the app
     * bar, back button, title and toolbar views.
     */
    public ToolbarBinding(FrameLayout frameLayout, AppBarLayout appBarLayout, ImageButton imageButton, TextView textView, Toolbar toolbar) {
        this.appBarLayout = appBarLayout;
        this.backButton = imageButton;
        this.titleView = textView;
        this.toolbar = toolbar;
    }
}
