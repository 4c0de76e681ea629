/*
 * Modifier node that measures its one child once, then enlarges the reported size to a minimum
 * taken from a composition local. It only enlarges when that minimum is positive and n holds, and
 * then records the child's centering offsets as left and top alignment lines. CenteringPlacer puts
 * the child in the middle of the enlarged size. Intrinsic sizes are all delegated to
 * CrashReportSender.
 */
package app.di.modules;

import androidx.compose.ui.Modifier;
import app.collections3.AnalyticsParams;
import app.crashreport.CrashReportSender;
import java.util.LinkedHashMap;
import java.util.Map;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.Measurable;
import layout.MeasureResult;
import layout.MeasureScope;
import layout.Placeable;
import layout.VerticalAlignmentLine;
import node.CompositionLocalConsumerNode;
import node.CompositionLocalConsumers;
import node.IntrinsicMeasureScope;
import ui.node.LayoutNodeMeasurer;
import unit.Dp;

public final class TabRowMeasureNode extends Modifier.Node implements CompositionLocalConsumerNode, LayoutNodeMeasurer {
    /**
     * Created on the first enlarged measure and kept for later ones. Once it exists, it is
     * returned on later measures even when no enlarging happens, with its most recent offsets.
     */
    public LinkedHashMap alignmentLines;

    // Grows the node to the minimum size from the composition local and centers the measured content in it.
    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        float minimumSize = ((Dp) CompositionLocalConsumers.currentValueOf(this, LayoutDefaults.defaultState)).a;
        // A negative minimum becomes 0, which then fails the positive test below; NaN passes
        // through here and is excluded by that test.
        if (minimumSize < 0) {
            minimumSize = 0;
        }
        Placeable placeable = measurable.Z(constraints);
        boolean isSpecified = n && !Float.isNaN(minimumSize) && Float.compare(minimumSize, (float) 0) > 0;
        // A NaN minimum yields 0 pixels instead of being converted with k0.
        int minimumSizePx = !Float.isNaN(minimumSize) ? scope.k0(minimumSize) : 0;
        // Each dimension is the larger of the child's and the minimum, for example a child of 30
        // with a minimum of 48 px reports 48.
        int max = isSpecified ? Math.max(placeable.a_5, minimumSizePx) : placeable.a_5;
        int max2 = isSpecified ? Math.max(placeable.b, minimumSizePx) : placeable.b;
        if (isSpecified) {
            LinkedHashMap linkedHashMap = this.alignmentLines;
            if (linkedHashMap == null) {
                linkedHashMap = new LinkedHashMap(2);
                this.alignmentLines = linkedHashMap;
            }
            VerticalAlignmentLine leftAlignmentLine = LayoutDefaults.leftAlignmentLine;
            // Offset is half the spare space, for example (48 - 30) / 2 = 9. When the child is
            // larger than the minimum the result is negative and clamps to 0.
            int round = Math.round((minimumSizePx - placeable.a_5) / ((float) 2));
            if (round < 0) {
                round = 0;
            }
            linkedHashMap.put(leftAlignmentLine, round);
            HorizontalAlignmentLine topAlignmentLine = LayoutDefaults.topAlignmentLine;
            int round2 = Math.round((minimumSizePx - placeable.b) / ((float) 2));
            if (round2 < 0) {
                round2 = 0;
            }
            linkedHashMap.put(topAlignmentLine, round2);
        }
        Map lines = this.alignmentLines;
        if (lines == null) {
            // Falls back to AnalyticsParams.EMPTY when no line map has been created yet.
            lines = AnalyticsParams.EMPTY;
        }
        return scope.G(max, max2, lines, new CenteringPlacer(max, max2, placeable));
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int size) {
        return CrashReportSender.minIntrinsicWidth(this, scope, measurable, size);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int size) {
        return CrashReportSender.maxIntrinsicWidth(this, scope, measurable, size);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int size) {
        return CrashReportSender.minIntrinsicHeight(this, scope, measurable, size);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int size) {
        return CrashReportSender.maxIntrinsicHeight(this, scope, measurable, size);
    }
}
