/*
 * Two one-call helpers: one centers a drawable layer, the other marks a view-structure node
 * long-clickable.
 */
package app.platform2;

import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.ViewStructure;

public final class LayerGravityAndLongClick {
    // Centers the layer at index 1.
    public static final void setLayerGravityCenter(LayerDrawable layerDrawable) {
        // The drawable must hold at least two layers for index 1 to exist.
        layerDrawable.setLayerGravity(1, Gravity.CENTER);
    }

    public static final void setLongClickable(ViewStructure viewStructure) {
        viewStructure.setLongClickable(true);
    }
}
