/*
 * Wraps an array of locales in a LocaleList, keeping the array order.
 */
package app.lambda;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListHelper {
    public static LocaleList toLocaleList(Locale[] locales) {
        // The platform rejects null entries and repeated locales.
        return new LocaleList(locales);
    }
}
