/*
 * Wrappers for a weekday's full display name, building a Locale.LanguageRange and setting a
 * decode-time preferred color space.
 */
package app.lambda;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.Locale;

public final class DateAndColorHelper {
    public static String getFullDayName(DayOfWeek dayOfWeek, Locale locale) {
        return dayOfWeek.getDisplayName(TextStyle.FULL, locale);
    }

    /**
     * The constructor rejects an ill-formed range string with IllegalArgumentException.
     */
    public static Locale.LanguageRange newLanguageRange(String str) {
        return new Locale.LanguageRange(str);
    }

    /**
     * The color space is a preference for later decodes using these options.
     */
    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
