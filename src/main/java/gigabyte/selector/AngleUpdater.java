/*
 * Per-change drag callback that marks the gesture as dragging. It records the pointer's angle
 * about the halved a() value of the captured pointer scope, both raw and as a fraction of a full
 * turn, into states that SnapAngleAction also uses.
 */
package gigabyte.selector;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class AngleUpdater implements kotlin.jvm.functions.Function1 {
    public final k1.y_2 factory;
    public final MutableState dragging;
    public final androidx.compose.runtime.MutableFloatState rawAngle;
    public final androidx.compose.runtime.MutableFloatState uiAngle;

    public AngleUpdater(k1.y_2 factory2, MutableState dragging2, androidx.compose.runtime.MutableFloatState rawAngle2, androidx.compose.runtime.MutableFloatState uiAngle2) {
        this.factory = factory2;
        this.dragging = dragging2;
        this.rawAngle = rawAngle2;
        this.uiAngle = uiAngle2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        invoke((X0.c_2) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(X0.c_2 change) {
        this.dragging.setValue(Boolean.TRUE);
        k1.y_2 pointerScope = this.factory;
        float cx = ((float) ((int) (pointerScope.a() >> 32))) / 2.0f;
        float cy = ((float) ((int) (pointerScope.a() & 4294967295L))) / 2.0f;
        // centre of the area packed into one long, x in the high half and y in the low half
        this.rawAngle.k(CircularGigabyteSelectorKt.angleBetween(((long) Float.floatToRawIntBits(cx)) << 32 | Float.floatToRawIntBits(cy) & 4294967295L, change.a));
        // The fraction is rawAngle's float value after the k call, normalized and divided by 2π,
        // so a normalized angle of π gives 0.5 and a full turn maps to 1.
        this.uiAngle.setFloatValue((float) (CircularGigabyteSelectorKt.normalizeAngle(this.rawAngle.getFloatValue()) / 6.283185307179586d));
    }
}
