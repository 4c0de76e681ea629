/*
 * Target that also exposes its current drawable, the image CrossFadeTransition fades from.
 */
package transition;

import android.graphics.drawable.Drawable;

import app.ui.image.Target;

public interface ImageTarget extends Target {
    Drawable getDrawable();
}
