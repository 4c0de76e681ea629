/*
 * Release action for the drag gesture. It clears the dragging flag and converts the normalized
 * angle in previousNorm into a step index. It moves that index to the final step when rawAngle
 * lies within 2 degrees of a fixed reference angle near the top of the range. It then launches an
 * animation to the chosen step that reports through a SwitchedLambda in mode 0.
 */
package gigabyte.selector;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class SnapAngleAction implements kotlin.jvm.functions.Function0 {
    public final int $steps;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final e0.b_2 animation;
    public final MutableState dragging;
    public final androidx.compose.runtime.MutableFloatState previousNorm;
    public final androidx.compose.runtime.MutableFloatState rawAngle;
    public final kotlin.jvm.functions.Function1 onStep;
    public final androidx.compose.runtime.MutableIntState $lastStepAngle;

    public SnapAngleAction(int $steps2, kotlinx.coroutines.CoroutineScope $scope2, androidx.compose.runtime.MutableFloatState $uiAngle, androidx.compose.runtime.MutableFloatState $rawAngle, androidx.compose.runtime.MutableIntState $lastStepAngle, MutableState $dragging2, e0.b_2 $animation2, kotlin.jvm.functions.Function1 function1) {
        this.$steps = $steps2;
        this.scope = $scope2;
        this.animation = $animation2;
        this.dragging = $dragging2;
        this.previousNorm = $uiAngle;
        this.rawAngle = $rawAngle;
        this.onStep = function1;
        this.$lastStepAngle = $lastStepAngle;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.dragging.setValue(Boolean.FALSE);
        float norm = this.previousNorm.c();
        // Example with 10 steps: a fraction of 0.96 gives stepPos 9.6, rint gives 10, and Af.j.u
        // gets bounds 0 and 10.
        float stepPos = norm * this.$steps;
        int index = Af.j.u((int) ((float) Math.rint(stepPos)), 0, this.$steps);
        // (2π / steps) * steps comes back to about 2π, for example 0.62831855 * 10, so subtracting
        // π/2 below gives a reference near 3π/2 before normalizing.
        float zeroNorm = ((float) (6.283185307179586d / this.$steps)) * this.$steps;
        // a drag released just before the top of the ring counts as the last step
        if (Math.abs(CircularGigabyteSelectorKt.normalizeAngle(this.rawAngle.c()) - CircularGigabyteSelectorKt.normalizeAngle(zeroNorm - 1.5707964f)) < ((float) Math.toRadians(2.0d)) && stepPos > this.$steps * 0.9f) {
            index = this.$steps;
        }
        int index2 = index;
        e0.b_2 animation = this.animation;
        int i = this.$steps;
        SwitchedLambda switchedLambda = new SwitchedLambda(this.onStep, 0, this.$lastStepAngle);
        // launch returns immediately, so invoke gives back Unit before the animation finishes.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AnimateToValueContinuation(animation, index2, i, switchedLambda, null));
        return Unit.INSTANCE;
    }
}
