/*
 * Layout measure lambda that sizes its single child from a Dp produced on each measure pass,
 * clamps it to the incoming height bounds and places the child at its measured size.
 */
package app.lambda;

import app.collections3.AnalyticsParams;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import layout.LayoutScope;
import androidx.compose.ui.layout.Measurable;
import layout.Placeable;
import placement.PlaceBlock;
import unit.Constraints;
import unit.ConstraintsFactory;
import unit.Dp;

public final class MeasureLambda implements Function3 {
    /**
     * Called on each measure pass, so a changed Dp takes effect on the next pass.
     */
    public final Function0 measureBlock;

    public MeasureLambda(Function0 measureBlock) {
        this.measureBlock = measureBlock;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope scope = (LayoutScope) obj;
        Measurable measurable = (Measurable) obj2;
        Constraints constraints = (Constraints) obj3;
        // The block's result must be a Dp; it is unboxed to its float value.
        float dpValue = ((Dp) this.measureBlock.invoke()).value;
        long constraintsValue = constraints.value;
        // A NaN Dp maps to 0 px; the result is then constrained to the incoming height bounds.
        int constrainedWidth = ConstraintsFactory.constrainHeight(!Dp.areEqual(dpValue, Float.NaN) ? scope.roundToPx(dpValue) : 0, constraintsValue);
        // The child gets constraints copied from the incoming ones, with the clamped value as the
        // only non-zero size argument.
        Placeable placeable = measurable.measure(Constraints.copy(constraints.value, 0, 0, constrainedWidth, 0, 11));
        int width = placeable.width;
        int height = placeable.height;
        PlaceBlock placeBlock = new PlaceBlock(1, placeable);
        // This layout's size is the child's measured size; the PlaceBlock places the placeable.
        return scope.layout(width, height, AnalyticsParams.DEFAULT, placeBlock);
    }
}
