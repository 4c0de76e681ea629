/*
 * Snackbar built on Material's BaseTransientBottomBar that lets the caller supply its own content
 * view container and content animation callback to the base constructor.
 */
package app.cardinfo;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import com.google.android.material.snackbar.ContentViewCallback;

public final class CustomSnackbar extends BaseTransientBottomBar<Snackbar> {
    public static final int DEFAULT_FLAGS = 0;

    public CustomSnackbar(Context context, ViewGroup viewGroup, ViewGroup contentViewContainer,
            ContentViewCallback callback) {
        super(context, viewGroup, contentViewContainer, callback);
    }

    /**
     * Content callback whose in and out animations are empty, so the content gets no animation of
     * its own when the bar appears or leaves.
     */
    public static final class SnackbarCallbackAdapter implements ContentViewCallback {
        @Override
        public final void animateContentIn(int delay, int duration) {
        }

        @Override
        public final void animateContentOut(int delay, int duration) {
        }
    }
}
