/*
 * Draws a stroke in a single keyframed colour on top of BaseStroke, which receives cap, join,
 * miter limit, opacity, width and dash settings from the stroke model. The colour animation is
 * registered on the layer and observed. A colour callback can override its value, and a
 * colour-filter callback adds a separate animation whose value is applied to the paint. Hidden
 * strokes draw nothing.
 */
package app.animation.shapes;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;

import app.worktag.ColorKeyframeAnimation;
import app.worktag.HandlerEntry;
import app.worktag.ValueCallbackAnimation;

import callback.ValueCallback;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

import com.airbnb.lottie.model.layer.BaseLayer;
import model.ShapeStroke;

public final class SolidStroke
        extends BaseStroke {

    public final BaseLayer layer;

    public final String name;

    public final boolean hidden;

    public final ColorKeyframeAnimation colorAnimation;

    /**
     * Null until a COLOR_FILTER callback is added. Once set, draw applies its value to the paint
     * on every frame.
     */
    public ValueCallbackAnimation colorFilterAnimation;

    public SolidStroke(LottieDrawable drawable, BaseLayer layer, ShapeStroke stroke) {
        super(drawable, layer, stroke.capType.toPaintCap(), stroke.joinType.toPaintJoin(), stroke.miterLimit, stroke.opacity, stroke.width, stroke.lineDashPattern, stroke.dashOffset);
        this.layer = layer;
        name = stroke.name;
        hidden = stroke.hidden;
        HandlerEntry<Integer, Integer> animation = stroke.color.createAnimation();
        colorAnimation = (ColorKeyframeAnimation) animation;
        animation.addUpdateListener(this);
        layer.addAnimation(animation);
    }

    @Override
    public final void addValueCallback(ColorFilter colorFilter, ValueCallback callback) {
        super.addValueCallback(colorFilter, callback);
        PointF point = LottieProperty.a;
        // Property key whose callback drives the stroke colour
        Integer colorProperty = 2;
        if ((Object) colorFilter == colorProperty) {
            colorAnimation.setValueCallback(callback);
        } else if (colorFilter == LottieProperty.COLOR_FILTER) {
            // A later COLOR_FILTER callback replaces the earlier animation, and the old one is
            // taken off the layer first so the layer stops driving it.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }
            this.colorFilterAnimation = new ValueCallbackAnimation(callback, null);
            colorFilterAnimation.addUpdateListener(this);
            layer.addAnimation(colorFilterAnimation);
        }
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        // The colour is recomputed on each draw from the current keyframe and its interpolated
        // progress, then set on the inherited paint.
        int color = colorAnimation.getIntValue(colorAnimation.getCurrentKeyframe(), colorAnimation.getInterpolatedCurrentKeyframeProgress());
        paint.setColor(color);
        ValueCallbackAnimation colorFilter = colorFilterAnimation;
        if (colorFilter != null) {
            paint.setColorFilter((ColorFilter) colorFilter.getValue());
        }
        // The base drawing runs last, so it uses the colour and filter just applied.
        super.draw(canvas, parentMatrix, parentAlpha);
    }
}
