/*
 * Builds the placement block that puts one Placeable at the centre of a box of the given size;
 * TabRowMeasureNode passes the size it reports after enlarging the child.
 */
package app.di.modules;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.Placeable;
import kotlin.math.MathKt;

public final class CenteringPlacer implements Function1 {
    public final int maxHeight;
    public final int maxWidth;
    public final Placeable placeable;

    public CenteringPlacer(int maxWidth, int maxHeight, Placeable placeable) {
        this.maxWidth = maxWidth;
        this.placeable = placeable;
        this.maxHeight = maxHeight;
    }

    // Places the content centered within maxWidth x maxHeight.
    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        Placeable placeable = this.placeable;
        // Offsets are rounded halves of the spare space, for example a width of 100 and a child of
        // 61 give 39 / 2 = 19.5, which rounds to 20. A child larger than the box gets a negative
        // offset, and the z-index is 0.
        placementScope.placeRelative(placeable, MathKt.roundToInt((this.maxWidth - placeable.getWidth()) / 2.0f), MathKt.roundToInt((this.maxHeight - placeable.getHeight()) / 2.0f), 0.0f);
        return Unit.INSTANCE;
    }
}
