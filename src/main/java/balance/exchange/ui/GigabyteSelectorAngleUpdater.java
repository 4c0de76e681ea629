/*
 * Offset callback given to drag detection. It marks the selector pressed, computes the pointer's
 * angle around the centre of the input area, and stores both that angle and its fraction of a full
 * turn.
 */
package balance.exchange.ui;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;

public final class GigabyteSelectorAngleUpdater implements Function1 {
    public final androidx.compose.runtime.MutableFloatState angleState;

    public final androidx.compose.runtime.MutableFloatState sweepState;

    public final PointerInputScope pointerInput;
    public final androidx.compose.runtime.MutableState pressedState;


    public GigabyteSelectorAngleUpdater(
            PointerInputScope pointerInput,
            androidx.compose.runtime.MutableState pressedState,
            androidx.compose.runtime.MutableFloatState angleState,
            androidx.compose.runtime.MutableFloatState sweepState) {
        this.pointerInput = pointerInput;
        this.pressedState = pressedState;
        this.angleState = angleState;
        this.sweepState = sweepState;
    }

    @Override
    public final Object invoke(Object offset) {
        Offset position = (Offset) offset;
        pressedState.setValue(Boolean.TRUE);

        // getSize packs the width in the upper 32 bits and the height in the lower 32, so halving
        // each gives the centre: a 200×100 area gives (100, 50).
        float centerX = (int) (pointerInput.getSize() >> 32) / 2.0F;
        float centerY = (int) (pointerInput.getSize() & 0xffffffffL) / 2.0F;
        // The centre is repacked as float bits in the same upper/lower layout an Offset uses, so
        // angleBetween can take it alongside the pointer's packed value.
        float angle = CircularGigabyteSelectorKt.angleBetween((long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL, position.getPackedValue());

        angleState.setFloatValue(angle);
        // Sweep is read back from angleState after the write; if normalizeAngle returns π, the
        // stored sweep is 0.5.
        float sweep = (float) (CircularGigabyteSelectorKt.normalizeAngle(angleState.getFloatValue()) / 6.283185307179586);
        sweepState.setFloatValue(sweep);

        return Unit.INSTANCE;
    }

}
