/*
 * Pointer-input handler that, on each invoke, builds an AngleSnapLauncher from its captured step
 * count, coroutine scope, animation object, step callback and last-step state. It then passes that
 * launcher and the receiver to h0.s0_2.d.
 */
package gigabyte.selector;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class AngleDragHandler implements PointerInputEventHandler {
    public final int steps;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final e0.b_2<Float, e0.o_2> animation;
    public final kotlin.jvm.functions.Function1<Integer, Unit> onStep;
    public final androidx.compose.runtime.MutableIntState lastStepAngle;

    public AngleDragHandler(int $steps, kotlinx.coroutines.CoroutineScope $scope, e0.b_2<Float, e0.o_2> $animation, kotlin.jvm.functions.Function1<? super Integer, Unit> $onStep, androidx.compose.runtime.MutableIntState $lastStepAngle) {
        this.steps = $steps;
        this.scope = $scope;
        this.animation = $animation;
        this.onStep = (kotlin.jvm.functions.Function1<Integer, Unit>) $onStep;
        this.lastStepAngle = $lastStepAngle;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(k1.y_2 $receiver, kotlin.coroutines.Continuation<? super Unit> $completion) {
        // The launcher is rebuilt on each invoke with the current receiver, so it reads that
        // receiver's a() value. A COROUTINE_SUSPENDED result must be returned unchanged so the
        // caller's coroutine resumes later instead of treating the call as finished.
        Object result = h0.s0_2.d($receiver, null, new AngleSnapLauncher($receiver, this.steps, this.scope, this.animation, this.onStep, this.lastStepAngle), $completion, 7);
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
