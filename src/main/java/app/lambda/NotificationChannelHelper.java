/*
 * Wrappers for a low-importance notification channel with caller ID and a weekday's narrow name.
 */
package app.lambda;

import android.app.NotificationChannel;

import android.app.NotificationManager;
import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.Locale;

public final class NotificationChannelHelper {
    public static NotificationChannel createChannel(String id, String name) {
        // Shown without sound.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * Narrow names can collide, such as Monday giving "M" in English.
     */
    public static String getNarrowDayName(DayOfWeek dayOfWeek, Locale locale) {
        return dayOfWeek.getDisplayName(TextStyle.NARROW, locale);
    }
}
