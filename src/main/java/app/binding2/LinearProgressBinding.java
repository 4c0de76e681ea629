/*
 * Binds a linear layout with a submit label, a progress view and a content view, using two
 * constructors for two layout shapes. In one, the linear layout is itself the root and the other
 * views are text views; the other takes a separate root, a BeelineProgressBar and a FrameLayout.
 * Fields typed as View let both shapes share them.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.beeline.hub.ui.base.BeelineProgressBar;

import androidx.viewbinding.ViewBinding;

public final class LinearProgressBinding implements ViewBinding {
    public final LinearLayout linearLayout2;

    public final View btnProgress;

    public final View contentView;

    public final TextView txtSubmit;

    private final LinearLayout rootView;

    public LinearProgressBinding(
            LinearLayout linearLayout2,
            TextView txtSubmit,
            TextView btnProgress,
            TextView contentView) {
        // With no separate root parameter, the linear layout doubles as the root that getRoot()
        // returns.
        this.rootView = linearLayout2;
        this.linearLayout2 = linearLayout2;
        this.txtSubmit = txtSubmit;
        this.btnProgress = btnProgress;
        this.contentView = contentView;
    }

    /**
     * In this layout btnProgress is a BeelineProgressBar and contentView a FrameLayout;
     * rootView is the root.
     */
    public LinearProgressBinding(
            LinearLayout rootView,
            LinearLayout linearLayout2,
            BeelineProgressBar btnProgress,
            FrameLayout contentView,
            TextView txtSubmit) {
        this.rootView = rootView;
        this.linearLayout2 = linearLayout2;
        this.btnProgress = btnProgress;
        this.contentView = contentView;
        this.txtSubmit = txtSubmit;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
