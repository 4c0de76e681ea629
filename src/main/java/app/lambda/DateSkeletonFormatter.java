/*
 * Formats UTC millis from a date skeleton and locale, memoizing either an ICU formatter or a best
 * pattern in the caller's map.
 */
package app.lambda;

import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.icu.util.TimeZone;
import android.os.Build;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class DateSkeletonFormatter {
    /**
     * Both branches use key "S:" + skeleton + language tag; skeleton "yMMMM" with en-US gives
     * "S:yMMMMen-US".
     */
    public static final String formatDateSkeleton(long utcTimeMillis, String skeleton, Locale locale, LinkedHashMap cache) {
        // On API 24 and up the map holds DateFormat objects; below it holds pattern strings under
        // the same key.
        if (Build.VERSION.SDK_INT >= 24) {
            String key = "S:" + skeleton + locale.toLanguageTag();
            Object cached = cache.get(key);
            if (cached == null) {
                // Standalone capitalization and GMT are set before the formatter is cached, so
                // every hit reuses them.
                DateFormat instanceForSkeleton = DateFormat.getInstanceForSkeleton(skeleton, locale);
                cached = instanceForSkeleton;
                DisplayContext context = DisplayContext.CAPITALIZATION_FOR_STANDALONE;
                LocaleAndAccessibilityHelper.setCapitalizationContext(instanceForSkeleton);
                TimeZone zone = TimeZone.GMT_ZONE;
                TriggerAndEditorHelper.setGmtTimeZone(instanceForSkeleton);
                cache.put(key, cached);
            }
            return ((DateFormat) cached).format(new Date(utcTimeMillis));
        }
        // Below API 24 only the platform best pattern is cached here; formatting goes through
        // LegacyCalendarModel.FormatCache with the same map.
        String legacyKey = "S:" + skeleton + locale.toLanguageTag();
        Object pattern = cache.get(legacyKey);
        if (pattern == null) {
            pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, skeleton);
            cache.put(legacyKey, pattern);
        }
        String patternText = pattern.toString();
        java.util.TimeZone timeZone = LegacyCalendarModel.UTC;
        return LegacyCalendarModel.FormatCache.formatCached(utcTimeMillis, patternText, locale, cache);
    }
}
