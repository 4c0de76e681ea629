/*
 * Callback that turns one pointer event into a step index. It measures the angle from the halved
 * a() value of the captured pointer scope to up.a and scales it to a fraction of a full turn. It
 * then rounds that fraction to a step and launches an AnimateToValueContinuation that reports
 * through a SwitchingCallback in mode 1.
 */
package gigabyte.selector;

import app.callbacks2.SwitchingCallback;

import kotlin.Unit;

public final class AngleSnapLauncher implements kotlin.jvm.functions.Function1 {
    public final k1.y_2 factory;
    public final int steps;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final e0.b_2 animation;
    public final kotlin.jvm.functions.Function1 onAngle;
    public final androidx.compose.runtime.MutableIntState lastStepAngle;

    public AngleSnapLauncher(k1.y_2 factory2, int $steps2, kotlinx.coroutines.CoroutineScope $scope2, e0.b_2 $animation2, kotlin.jvm.functions.Function1 $onAngle2, androidx.compose.runtime.MutableIntState $lastStepAngle2) {
        this.factory = factory2;
        this.steps = $steps2;
        this.scope = $scope2;
        this.animation = $animation2;
        this.onAngle = $onAngle2;
        this.lastStepAngle = $lastStepAngle2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        invoke((X0.c_2) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(X0.c_2 up) {
        k1.y_2 pointerScope = this.factory;
        float cx = ((float) ((int) (pointerScope.a() >> 32))) / 2.0f;
        float cy = ((float) ((int) (pointerScope.a() & 4294967295L))) / 2.0f;
        // centre of the area packed into one long, x in the high half and y in the low half
        float normalized = (float) (CircularGigabyteSelectorKt.normalizeAngle(CircularGigabyteSelectorKt.angleBetween(((long) Float.floatToRawIntBits(cx)) << 32 | Float.floatToRawIntBits(cy) & 4294967295L, up.a)) / 6.283185307179586d);
        int stepCount = this.steps;
        // Example with 8 steps: a fraction of 0.30 gives 2.4, rint gives 2, and 2 goes to Af.j.u
        // with bounds 0 and 8. rint rounds exact halves to even, so 2.5 also gives 2.
        int index = Af.j.u((int) ((float) Math.rint(normalized * ((float) stepCount))), 0, stepCount);
        SwitchingCallback dispatchCallback = new SwitchingCallback(this.onAngle, 1, this.lastStepAngle);
        // launch returns at once, so the animation and the callback run later in the captured
        // scope, not inside this pointer callback.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AnimateToValueContinuation(this.animation, index, stepCount, dispatchCallback, null));
    }
}
