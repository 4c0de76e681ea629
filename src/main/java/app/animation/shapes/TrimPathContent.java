/*
 * Holds the start, end and offset of a trim as three keyframed float animations, together with the
 * trim type. All three are registered on the layer, and this object listens to each of them. Any
 * change is then passed on to the contents that subscribed through addListener, as FillContent
 * does for SIMULTANEOUSLY trims.
 */
package app.animation.shapes;

import java.util.ArrayList;
import java.util.List;

import app.worktag.FloatKeyframeAnimation;
import app.worktag.HandlerEntry;

import com.airbnb.lottie.model.layer.BaseLayer;
import model.ShapeTrimPath;

public final class TrimPathContent
        implements Content, HandlerEntry.Companion {

    /**
     * Contents are notified on any start, end or offset change, in the order they were added.
     * addListener does not check for duplicates, so a content added twice is told twice.
     */
    public final ArrayList listeners;

    public final boolean hidden;

    public final ShapeTrimPath.Type trimType;

    public final FloatKeyframeAnimation startAnimation;

    public final FloatKeyframeAnimation endAnimation;

    public final FloatKeyframeAnimation offsetAnimation;

    public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
        listeners = new ArrayList();
        hidden = trimPath.hidden;
        this.trimType = trimPath.type;
        HandlerEntry<Float, Float> startValue = trimPath.start.createAnimation();
        startAnimation = (FloatKeyframeAnimation) startValue;
        HandlerEntry<Float, Float> endValue = trimPath.end.createAnimation();
        endAnimation = (FloatKeyframeAnimation) endValue;
        HandlerEntry<Float, Float> offsetValue = trimPath.offset.createAnimation();
        offsetAnimation = (FloatKeyframeAnimation) offsetValue;
        layer.addAnimation(startValue);
        layer.addAnimation(endValue);
        layer.addAnimation(offsetValue);
        startValue.addUpdateListener(this);
        endValue.addUpdateListener(this);
        offsetValue.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        for (int i = 0; i < listeners.size(); i++) {
            ((Companion) listeners.get(i)).onValueChanged();
        }
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    public final void addListener(Companion listener) {
        listeners.add(listener);
    }
}
