package gigabyte.selector;

import androidx.compose.runtime.e0_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

/**
 * Drag handler: AngleUpdater runs on each move, SnapAngleAction runs at the end, and
 * SwitchedComposeLambda is the third callback.
 */
public final class AngleGestureHandler implements PointerInputEventHandler {
    public final MutableState<Boolean> dragging;
    public final e0_2 rawAngle;
    public final e0_2 previousNorm;
    public final int steps;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final e0.b_2<Float, e0.o_2> animation;
    public final kotlin.jvm.functions.Function1<Integer, Unit> onStep;
    public final f0_2 $lastStepAngle;

    public AngleGestureHandler(int $steps, kotlinx.coroutines.CoroutineScope $scope, e0_2 $rawAngle, e0_2 $uiAngle, f0_2 $lastStepAngle, MutableState $dragging, e0.b_2 $animation, kotlin.jvm.functions.Function1 function1) {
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
        // The updater and the finisher share the same rawAngle, uiAngle and dragging state, which
        // is how the finisher sees the last drag position.
        AngleUpdater block = new AngleUpdater(pointerScope, this.dragging, this.rawAngle, this.previousNorm);
        SnapAngleAction onFinish = new SnapAngleAction(this.steps, this.scope, this.previousNorm, this.rawAngle, this.$lastStepAngle, this.dragging, this.animation, this.onStep);
        Object coroutine_suspended = h0.r_2.c($receiver, block, onFinish, new SwitchedComposeLambda(pointerScope, this.rawAngle, this.previousNorm), $completion);
        return coroutine_suspended == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? coroutine_suspended : Unit.INSTANCE;
    }
}
