/*
 * Axis variant that adds a label position and a forced label count to the inherited axis state.
 */
package app.chart.axis2;

public final class LeftAxis extends ChartAxisBase {

    public enum YAxisLabelPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    public YAxisLabelPosition labelPosition;

    public int labelCountForce;
}
