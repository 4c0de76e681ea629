/*
 * A DrawableTarget that also exposes the view it draws into.
 */
package app.ui.image;

import android.view.View;

public interface ViewTarget<T extends View> extends DrawableTarget {
    T getView();
}
