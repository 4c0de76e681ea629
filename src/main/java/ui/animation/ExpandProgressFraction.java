/*
 * Computes a 0-to-1 fraction for an expand animation from two packed sizes and a sheet's state. It
 * returns 1 when the start's low half is greater than the end's; otherwise it follows the sheet's
 * progress toward or away from Expanded.
 */
package ui.animation;

import kotlin.jvm.functions.Function0;

import ui.sheet.Sheet;

public final class ExpandProgressFraction implements Function0<Float> {
    public final long startWidth;
    public final long endWidth;
    public final Sheet progressState;

    public ExpandProgressFraction(long startWidth, long endWidth, Sheet progressState) {
        this.startWidth = startWidth;
        this.endWidth = endWidth;
        this.progressState = progressState;
    }

    @Override
    public final Float invoke() {
        // Compares the low 32 bits of both packed values.
        boolean fits = (int) (this.startWidth & 0xffffffffL) <= (int) (this.endWidth & 0xffffffffL);
        Sheet state = this.progressState;
        boolean targetExpanded = state.getTargetValue() == Sheet.SheetValue.Expanded;
        boolean currentExpanded = state.getCurrentValue() == Sheet.SheetValue.Expanded;
        // Example: progress 0.3 gives 0.3 while moving to Expanded and 0.7 while leaving it. It
        // gives 0 when resting expanded and 1 when neither value is Expanded.
        if (!fits) {
            return Float.valueOf(1.0f);
        }
        if (targetExpanded && currentExpanded) {
            return Float.valueOf(0.0f);
        }
        if (targetExpanded) {
            return Float.valueOf(state.getProgress());
        }
        if (currentExpanded) {
            return Float.valueOf(1.0f - state.getProgress());
        }
        return Float.valueOf(1.0f);
    }
}
