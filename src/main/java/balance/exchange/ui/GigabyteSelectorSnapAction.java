/*
 * No-argument drag callback. It clears the pressed flag, turns the stored sweep into a segment
 * position, snaps that position, and launches an animation to the chosen segment.
 */
package balance.exchange.ui;

import animation.Animatable2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import app.di.modules.SelfServiceModules;
import kotlin.Unit;

public final class GigabyteSelectorSnapAction implements Function0 {

    public final Animatable2 animatable;

    public final CoroutineScope pointerInput;

    public final androidx.compose.runtime.MutableFloatState angleState;

    public final androidx.compose.runtime.MutableFloatState sweepState;

    public final int segmentTotal;
    public final androidx.compose.runtime.MutableState pressedState;
    public final int segmentCount;

    public GigabyteSelectorSnapAction(int segmentCount, int segmentTotal, CoroutineScope pointerInput, androidx.compose.runtime.MutableFloatState sweepState, androidx.compose.runtime.MutableFloatState angleState, androidx.compose.runtime.MutableState pressedState, Animatable2 animatable) {
        this.segmentCount = segmentCount;
        this.segmentTotal = segmentTotal;
        this.pointerInput = pointerInput;
        this.animatable = animatable;
        this.pressedState = pressedState;
        this.angleState = angleState;
        this.sweepState = sweepState;
    }

    @Override
    public final Object invoke() {
        pressedState.setValue(Boolean.FALSE);

        // Values are read through c() on each float state; position is sweep times segmentCount,
        // so a sweep of 0.95 with 10 segments gives 9.5.
        float sweep = this.sweepState.c();
        int segments = this.segmentCount;
        float segmentsF = segments;
        float position = sweep * segmentsF;
        // snapped is the usual result. The reference angle is normalizeAngle(2π − π/2), because
        // (2π/segments)·segments is a full turn. target becomes segments only within 2° of that
        // reference and past 90% of the segments: for 10 segments, 9.5 > 9.
        int snapped = CircularGigabyteSelectorKt.snapToSteps(this.segmentTotal, segments, position);

        // a release right at the full-circle mark selects the last segment
        int target = Math.abs(CircularGigabyteSelectorKt.normalizeAngle(angleState.c())
                - CircularGigabyteSelectorKt.normalizeAngle((float) (6.283185307179586 / segments) * segmentsF - 1.5707964F))
                < (float) Math.toRadians(2.0) && position > segmentsF * 0.9F ? segments : snapped;

        SelfServiceModules onFinished = new SelfServiceModules(14);
        // SelfServiceModules(14) goes to AnimateToValueCoroutine along with the animatable, the
        // target and the segment count; launch returns without waiting.
        BuildersKt.launch$default(this.pointerInput, null, null, new AnimateToValueCoroutine(this.animatable, target, segments, onFinished, null), 3, null);
        return Unit.INSTANCE;
    }
}
