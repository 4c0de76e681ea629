/*
 * Holds a bar chart reference and bar buffers next to the base renderer's view-port handler, and
 * adds no behaviour of its own.
 */
package app.chart.axis;

import app.chart.utils.ViewPortHandler;

import app.chart.buffer.BarBuffer;

import my.beeline.hub.libraries.chartview.chart.BarChart;

public final class BarAxisRenderer extends BaseAxisRenderer {
    public BarChart chart;
    public BarBuffer[] entries;

    public BarAxisRenderer(ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
    }
}
