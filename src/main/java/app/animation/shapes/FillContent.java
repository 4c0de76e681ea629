/*
 * Builds the fill outline for one shape as an Android Path, rebuilt lazily and cached between
 * frames. The keyframed shape animation is registered on the layer, and this content listens to
 * it, so any change clears the cache and asks the drawable to redraw. setContents runs before
 * drawing. It hands the preceding shape modifiers to the animation and subscribes to the preceding
 * simultaneous trim paths. getPath then copies the animated shape, sets even-odd filling and
 * applies those trims.
 */
package app.animation.shapes;

import android.graphics.Path;

import app.qrpay.DrawingCallback;
import app.source.HandlerEntry;
import app.worktag.ShapeKeyframeAnimation;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.model.layer.BaseLayer;
import model.ShapePath;
import model.ShapeTrimPath;

public final class FillContent
        implements DrawingContent, HandlerEntry.Companion {

    /**
     * A single Path instance is reused on every call, and getPath returns this same object, so a
     * caller holding it sees it change when it is rebuilt.
     */
    public final Path path;

    public final LottieDrawable drawable;

    public final ShapeKeyframeAnimation shapeAnimation;

    public final DrawingCallback trimPaths;

    /**
     * Cache flag for path. onValueChanged clears it. getPath sets it after a full rebuild, or at
     * once when the fill is hidden.
     */
    public boolean pathValid;

    public final boolean hidden;

    public FillContent(LottieDrawable drawable, BaseLayer layer, ShapePath fill) {
        path = new Path();
        trimPaths = new DrawingCallback();
        hidden = fill.hidden;
        this.drawable = drawable;
        shapeAnimation = new ShapeKeyframeAnimation((List) fill.shape.keyframes);
        layer.addAnimation(shapeAnimation);
        shapeAnimation.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        // The cache is dropped before the redraw request, so the redraw's getPath rebuilds from
        // the new keyframe value.
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Stays null when no modifier comes before this content, and that null is then stored on
        // the animation, replacing any earlier list.
        ArrayList<ShapeModifier> shapeModifiers = null;
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trim =  (TrimPathContent) content;
                // Only SIMULTANEOUSLY trims are applied here and other trim types are skipped.
                // Subscribing to the trim means a change to its start, end or offset also
                // invalidates this path.
                if (trim.trimType == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    ((ArrayList) (List) trimPaths.target).add(trim);
                    trim.addListener(this);
                }
            } else if (content instanceof ShapeModifier) {
                shapeModifiers = shapeModifiers == null ? new ArrayList<>() : shapeModifiers;
                shapeModifiers.add((ShapeModifier) content);
            }
        }
        shapeAnimation.shapeModifiers = shapeModifiers;
    }

    @Override
    public final Path getPath() {
        if (pathValid) {
            return path;
        }
        path.reset();
        if (hidden) {
            pathValid = true;
            return path;
        }
        Path p = (Path) shapeAnimation.getValue();
        // A null animated shape returns the freshly reset, empty path without setting pathValid,
        // so the next call tries again.
        if (p == null) {
            return path;
        }
        path.set(p);
        path.setFillType(Path.FillType.EVEN_ODD);
        // Trims are applied before the cache flag is set, so a cached path already holds the
        // trimmed segments.
        trimPaths.drawSegments(path);
        pathValid = true;
        return path;
    }
}
