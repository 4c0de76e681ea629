/*
 * Reads one fixed metric from a FrameMetrics sample as a long.
 */
package android.compat;

import android.view.FrameMetrics;

public final class FrameMetricsHelper {
    public static long readMetric(FrameMetrics metrics) {
        return metrics.getMetric(2);
    }
}
