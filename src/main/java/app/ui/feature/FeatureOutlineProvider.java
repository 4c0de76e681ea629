/*
 * Supplies a view's outline from the backgroundShape of the FeatureView given at construction, not
 * from the view passed in.
 */
package app.ui.feature;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import my.beeline.hub.libraries.feature.FeatureView;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class FeatureOutlineProvider extends ViewOutlineProvider {
    public final FeatureView view;

    public FeatureOutlineProvider(FeatureView featureView) {
        this.view = featureView;
    }

    @Override // android.view.ViewOutlineProvider
    @TargetApi(21)
    public final void getOutline(View view, Outline outline) {
        // When there is no shape, nothing is copied and only the outline alpha is set to 0.
        MaterialShapeDrawable outlineShape = this.view.backgroundShape;
        if (outlineShape != null) {
            outlineShape.getOutline(outline);
        } else {
            outline.setAlpha(0.0f);
        }
    }
}
