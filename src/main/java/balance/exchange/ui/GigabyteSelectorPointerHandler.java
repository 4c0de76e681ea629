/*
 * Pointer-input handler that runs tap detection with a GigabyteSelectorDragHandler as its
 * callback, so a press snaps the selector to the pressed segment and animates there.
 */
package balance.exchange.ui;

import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import animation.Animatable2;
import androidx.compose.animation.core.AnimationVector1D;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import gestures.TapGestureDetector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;

public final class GigabyteSelectorPointerHandler implements PointerInputEventHandler {
    /**
     * Forwarded as the drag handler's maxSegments, which becomes the first snapToSteps argument.
     */
    public final int segmentTotal;

    /**
     * The scope in which the drag handler launches AnimateToValueCoroutine.
     */
    public final CoroutineScope pointerInput;
    public final Animatable2<Float, AnimationVector1D> animatable;

    public final State<Integer> selectedState;
    public final androidx.compose.runtime.MutableState dragState;

    /**
     * Forwarded as the drag handler's segmentCount, which scales the pressed fraction of a turn
     * before snapping.
     */
    public final int selectedIndex;

    public GigabyteSelectorPointerHandler(int selectedIndex,
                                          int segmentTotal,
                                          CoroutineScope pointerInput,
                                          Animatable2 animatable,
                                          State selectedState,
                                          androidx.compose.runtime.MutableState dragState) {
        this.selectedIndex    = selectedIndex;
        this.segmentTotal     = segmentTotal;
        this.pointerInput     = pointerInput;
        this.animatable       = animatable;
        this.selectedState    = selectedState;
        this.dragState        = dragState;
    }

    @Override
    public final Object invoke(PointerInputScope inputScope, Continuation<? super Unit> continuation) {
        // A new GigabyteSelectorDragHandler is built on each invoke from the current input scope,
        // so its centre comes from that scope's size.
        Object result = TapGestureDetector.detectTapGestures(inputScope, null, new GigabyteSelectorDragHandler(inputScope, this.selectedIndex, this.segmentTotal, this.pointerInput, this.animatable, this.selectedState, this.dragState), continuation, 7);
        // The suspension marker passes through unchanged; a finished detection yields Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
