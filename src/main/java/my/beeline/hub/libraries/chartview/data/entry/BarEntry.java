package my.beeline.hub.libraries.chartview.data.entry;

import chart.Range;

import android.annotation.SuppressLint;

@SuppressLint("ParcelCreator")
public class BarEntry extends Entry {

    public float[] yVals;

    public Range[] ranges;

    public float negativeSum;

    public float positiveSum;

    public int[] colors;

    @Override
    public final float getValue() {
        return value;
    }

    public BarEntry() {
        // Starts with a value of 0.
        super(0);
    }

    /**
     * A stacked bar at x: its segments' values and colours, index by index, and the caller's data.
     * The bar's value is the sum of its segments.
     */
    public BarEntry(float x, float[] yVals, int[] colors, Object data) {
        super(0);
        this.x = x;
        this.yVals = yVals;
        this.colors = colors;
        this.data = data;
        for (float v : yVals) {
            if (v < 0) negativeSum -= v; else positiveSum += v;
        }
        this.value = positiveSum - negativeSum;
    }

}
