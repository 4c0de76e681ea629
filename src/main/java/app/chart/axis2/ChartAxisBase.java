/*
 * Holds the state that chart axes share and turns axis values into label text. The instance
 * initializer sets defaults and converts spacing and offset from dp to pixels through ChartUtils,
 * so ChartUtils needs display metrics before an axis is built. Once entries are set,
 * getLongestLabel formats each one through getDefaultValueFormatter, which builds a decimal
 * formatter the first time and rebuilds it whenever decimals changes.
 */
package app.chart.axis2;

import android.graphics.Color;

import app.chart.DecimalAxisFormatter;
import app.chart.ValueFormatter;

import chartutils.ChartUtils;

import java.text.DecimalFormat;

import logging.AppLogger;

public abstract class ChartAxisBase extends ComponentBase {
    public int decimals;
    public ValueFormatter valueFormatter;
    public int labelCount2;
    public int labelCountTarget;
    public DateMode dateMode;
    public final boolean drawLabels;
    public final float gridLineWidth;
    public final float axisLineWidth;
    public float spaceTopValue;
    public float spaceBottomValue;
    public float axisRange;
    public final int labelHeightLimit;
    public final int labelWidthLimit;

    public enum DateMode {
        DEFAULT, WEEKLY, MONTHLY
    }

    {
        // This block runs before the constructor body and before any subclass initializer, so a
        // subclass such as XAxis can override these defaults in its own initializer.
        spaceTop = 5.0f;
        spaceBottom = 5.0f;
        this.labelCount = Color.parseColor("#8F929D");
        this.entries = new float[]{};
        this.dateMode = DateMode.DEFAULT;
        this.labelCountTarget = 6;
        this.drawLabels = true;
        this.gridLineWidth = 0.5f;
        this.axisLineWidth = 0.5f;
        this.spaceTopValue = 0.0f;
        this.spaceBottomValue = 0.0f;
        this.axisRange = 0.0f;
        this.labelHeightLimit = 2;
        this.labelWidthLimit = 25;
        float logicalSize14dp = 14.0f;
        // Without display metrics the size stays at the unscaled 14 and only a debug message is
        // logged, with no exception thrown.
        if (ChartUtils.displayMetrics == null) {
            AppLogger.getInstance().d("Utils NOT INITIALIZED. You need to call Utils.init(...) at least once before calling Utils" +
                    ".convertDpToPixel(...). " +
                    "Otherwise conversion does not take place.");
        } else {
            logicalSize14dp = 14.0f * ChartUtils.displayMetrics.scaledDensity;
        }
        this.yOffset = logicalSize14dp;
        this.yOffset = ChartUtils.dpToPx(10.0f);
        super.spaceTop = ChartUtils.dpToPx(5.0f);
        super.spaceBottom = ChartUtils.dpToPx(5.0f);
    }

    public float[] entries;

    /**
     * Keeps the first formatted entry with the most characters: a later tie does not replace it,
     * null results are skipped, and an empty entries array gives an empty string.
     */
    public final String getLongestLabel() {
        String result = "";
        for (int i = 0; i < entries.length; i++) {
            String str;
            if (i >= 0 && i < this.entries.length) {
                str = getDefaultValueFormatter().formatValue(this.entries[i], this);
            } else {
                str = "";
            }
            if (str != null && result.length() < str.length()) {
                result = str;
            }
        }
        return result;
    }

    public final ValueFormatter getDefaultValueFormatter() {
        ValueFormatter valueFormatter = this.valueFormatter;
        // A new formatter is built when none is set or when it is a DecimalAxisFormatter made for
        // another decimals value; a formatter of any other type is kept as it is.
        if (valueFormatter == null || ((valueFormatter instanceof DecimalAxisFormatter) && ((DecimalAxisFormatter) valueFormatter).fractionDigits != this.decimals)) {
            int i = this.decimals;
            DecimalAxisFormatter yAxisValueFormatter = new DecimalAxisFormatter();
            yAxisValueFormatter.fractionDigits = i;
            StringBuffer result = new StringBuffer();
            // Builds the fraction part of the pattern, so decimals 2 gives ".00" and the pattern
            // "###,###,###,##0.00"; zero or a negative count adds nothing and yields whole
            // numbers.
            for (int j = 0; j < i; j++) {
                if (j == 0) {
                    result.append(".");
                }
                result.append("0");
            }
            yAxisValueFormatter.decimalFormat = new DecimalFormat("###,###,###,##0" + result.toString());
            this.valueFormatter = yAxisValueFormatter;
        }
        return this.valueFormatter;
    }
}
