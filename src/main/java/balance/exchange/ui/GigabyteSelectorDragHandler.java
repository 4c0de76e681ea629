/*
 * Callback given to tap detection. It turns the pressed point into a fraction of a full turn
 * around the input area's centre, snaps that fraction to a segment, and launches an animation
 * toward that segment in the held coroutine scope.
 */
package balance.exchange.ui;

import androidx.compose.runtime.State;
import animation.Animatable2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Offset;
import app.di.OffersLambda;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;

public final class GigabyteSelectorDragHandler implements Function1 {
    public final Animatable2 animatable;

    public final State selectedState;

    public final PointerInputScope pointerInput;

    public final int maxSegments;
    /**
     * The CoroutineScope in which AnimateToValueCoroutine is launched.
     */
    public final CoroutineScope animationSpec;
    public final androidx.compose.runtime.MutableState dragState;

    /**
     * GigabyteSelectorPointerHandler passes its selectedIndex here and its segmentTotal as
     * maxSegments.
     */
    public final int segmentCount;

    public GigabyteSelectorDragHandler(PointerInputScope pointerInput, int segmentCount, int maxSegments, CoroutineScope animationSpec, Animatable2 animatable, State selectedState, androidx.compose.runtime.MutableState dragState) {
        this.pointerInput = pointerInput;
        this.segmentCount = segmentCount;
        this.maxSegments = maxSegments;
        this.animationSpec = animationSpec;
        this.animatable = animatable;
        this.selectedState = selectedState;
        this.dragState = dragState;
    }

    @Override
    public final Object invoke(Object offset) {
        Offset position = (Offset) offset;
        // center of the pointer area, packed the same way as an offset
        float centerX = (int) (pointerInput.getSize() >> 32) / 2.0F;
        float centerY = (int) (pointerInput.getSize() & 0xffffffffL) / 2.0F;
        long center = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
        float progress = (float) (CircularGigabyteSelectorKt.normalizeAngle(CircularGigabyteSelectorKt.angleBetween(center, position.packedValue)) / 6.283185307179586);
        // The fraction is scaled by segmentCount before snapping: with segmentCount 8, a point a
        // quarter turn round gives progress 0.25 and the call snapToSteps(maxSegments, 8, 2.0).
        int target = CircularGigabyteSelectorKt.snapToSteps(this.maxSegments, this.segmentCount, progress * this.segmentCount);
        // An OffersLambda built from selectedState, 3 and dragState is handed to
        // AnimateToValueCoroutine along with the animatable, the target and segmentCount.
        OffersLambda happyValue = new OffersLambda(this.selectedState, 3, this.dragState);
        // launch returns at once, so invoke does not wait for the animation; the two nulls leave
        // the context and start mode at their defaults.
        BuildersKt.launch$default(animationSpec, null, null, new AnimateToValueCoroutine(this.animatable, target, this.segmentCount, happyValue, null), 3, null);
        return Unit.INSTANCE;
    }
}
