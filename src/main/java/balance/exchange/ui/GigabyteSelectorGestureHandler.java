/*
 * Pointer-input handler that runs drag detection with three callbacks sharing the same pressed,
 * angle and sweep state. GigabyteSelectorAngleUpdater reacts to an offset, and
 * GigabyteSelectorSnapAction takes no argument and snaps with an animation. A ComposeLambda is
 * built from the input scope, the angle and the sweep.
 */
package balance.exchange.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import animation.Animatable2;
import androidx.compose.animation.core.AnimationVector1D;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import gestures.DragGestureDetector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.roaming.ui.ComposeLambda;
import kotlin.Unit;

public final class GigabyteSelectorGestureHandler implements PointerInputEventHandler {

    public final androidx.compose.runtime.MutableState<Boolean> pressedState;

    public final Animatable2<Float, AnimationVector1D> animatable;

    public final int segmentTotal;

    /**
     * A CoroutineScope, handed to GigabyteSelectorSnapAction, which launches its animation there.
     */
    public final CoroutineScope pointerInput;
    public final androidx.compose.runtime.MutableFloatState angleState;
    public final androidx.compose.runtime.MutableFloatState sweepState;

    public final int segmentCount;

    public GigabyteSelectorGestureHandler(
            int segmentCount,
            int segmentTotal,
            CoroutineScope pointerInput,
            final androidx.compose.runtime.MutableFloatState angleState,
            androidx.compose.runtime.MutableFloatState sweepState,
            androidx.compose.runtime.MutableState pressedState,
            Animatable2 animatable

    ) {
        this.segmentCount = segmentCount;
        this.segmentTotal = segmentTotal;
        this.pointerInput = pointerInput;
        this.angleState = angleState;
        this.pressedState = pressedState;
        this.sweepState = sweepState;
        this.animatable = animatable;
    }

    @Override
    public final Object invoke(PointerInputScope inputScope, Continuation<? super Unit> continuation) {
        // New callback objects are created on each invoke, and all of them read and write the same
        // state objects that this handler holds.
        Object result = DragGestureDetector.detectDragGestures(
                inputScope,
                new GigabyteSelectorAngleUpdater(inputScope, this.pressedState, this.angleState, this.sweepState),
                new GigabyteSelectorSnapAction(this.segmentCount, this.segmentTotal, this.pointerInput, this.sweepState, this.angleState, this.pressedState, this.animatable),
                new ComposeLambda(inputScope, this.angleState, this.sweepState),
                continuation
        );
        // The suspension marker is returned unchanged so the caller suspends; any other result
        // means detection ended, and it is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
