package chartutils;

import android.util.DisplayMetrics;

import logging.AppLogger;

/**
 * The chart axes' unit helper: the display metrics the axes
 * scale by, and dp-to-pixel conversion. Without metrics the value is returned unconverted, as the
 * axes' own warning ("Otherwise conversion does not take place") says.
 */
public final class ChartUtils {
    public static DisplayMetrics displayMetrics;

    private ChartUtils() {
    }

    public static float dpToPx(float dp) {
        DisplayMetrics metrics = displayMetrics;
        if (metrics == null) {
            AppLogger.getInstance().d("Utils NOT INITIALIZED. You need to call Utils.init(...) at least once before calling Utils" +
                    ".convertDpToPixel(...). " +
                    "Otherwise conversion does not take place.");
            return dp;
        }
        return dp * metrics.density;
    }
}
