/*
 * Receives the drawable to show when an image load starts, fails or clears.
 */
package app.ui.image;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {
    void onLoadFailed(Drawable errorDrawable);
    void onLoadCleared(Drawable placeholder);
    void onLoadStarted(Drawable placeholder);
}
