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

}
