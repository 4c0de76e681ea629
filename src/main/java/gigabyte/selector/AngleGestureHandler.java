/*
 * Pointer-input handler that wires three callbacks around one set of shared states. AngleUpdater
 * writes the dragging flag, rawAngle and the normalized angle held in previousNorm.
 * SnapAngleAction clears dragging and uses those same states to pick a step, and
 * SwitchedComposeLambda also gets rawAngle and previousNorm. All three go with the receiver to
 * h0.r_2.c.
 */
package gigabyte.selector;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class AngleGestureHandler implements PointerInputEventHandler {
    public final MutableState<Boolean> dragging;
    public final androidx.compose.runtime.MutableFloatState rawAngle;
    public final androidx.compose.runtime.MutableFloatState previousNorm;
    public final int steps;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final e0.b_2<Float, e0.o_2> animation;
    public final kotlin.jvm.functions.Function1<Integer, Unit> onStep;
    public final androidx.compose.runtime.MutableIntState $lastStepAngle;

    public AngleGestureHandler(int $steps, kotlinx.coroutines.CoroutineScope $scope, androidx.compose.runtime.MutableFloatState $rawAngle, androidx.compose.runtime.MutableFloatState $uiAngle, androidx.compose.runtime.MutableIntState $lastStepAngle, MutableState $dragging, e0.b_2 $animation, kotlin.jvm.functions.Function1 function1) {
        this.dragging = $dragging;
        this.rawAngle = $rawAngle;
        this.previousNorm = $uiAngle;
        this.steps = $steps;
        this.scope = $scope;
        this.animation = $animation;
        this.onStep = function1;
        this.$lastStepAngle = $lastStepAngle;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(k1.y_2 $receiver, kotlin.coroutines.Continuation<? super Unit> $completion) {
        k1.y_2 pointerScope = $receiver;
        AngleUpdater block = new AngleUpdater(pointerScope, this.dragging, this.rawAngle, this.previousNorm);
        // SnapAngleAction takes previousNorm in its $uiAngle slot, so it works on the same
        // MutableFloatState that AngleUpdater fills; handing it a separate state would cut the
        // snap off from the drag.
        SnapAngleAction onFinish = new SnapAngleAction(this.steps, this.scope, this.previousNorm, this.rawAngle, this.$lastStepAngle, this.dragging, this.animation, this.onStep);
        Object coroutine_suspended = h0.r_2.c($receiver, block, onFinish, new SwitchedComposeLambda(pointerScope, this.rawAngle, this.previousNorm), $completion);
        // The suspension marker is passed up untouched; any other result becomes Unit.
        return coroutine_suspended == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? coroutine_suspended : Unit.INSTANCE;
    }
}
