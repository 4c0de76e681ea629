/*
 * Holds the saved state of a suspended shakeAnimation call: the resumed result, the label
 * recording where it stopped, and the animatable, step, offset and spec values kept across
 * suspension points.
 */
package app.pin.keyboard;

import animation.Animatable2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import e0.B_2;

/** Suspension state of the shake animation. */
@DebugMetadata(c = "my.beeline.hub.feature.pin.feature.common.ui.ShakeKt", f = "Shake.kt", l = {47, 48, 49}, m = "shakeAnimation")
public final class AnimateShakeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Animatable2 animatable;
    public int step;
    public float offset;
    public B_2 spec;

    public AnimateShakeContinuation(
            final Continuation continuation
    ) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Stores the resumed value and sets the sign bit of label, then calls ShakeKt.animateShake
        // again with this object as its continuation and null or zero for its other arguments.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ShakeKt.animateShake(null, 0.0f, 0, null, this);
    }
}
