/*
 * Wrappers for the default format locale, an immutable-collection spliterator, ICU capitalization
 * context and accessibility importance.
 */
package app.lambda;

import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Locale;
import java.util.Spliterator;
import java.util.Spliterators;

public final class LocaleAndAccessibilityHelper {
    /**
     * The FORMAT category can differ from the plain default locale when the user sets them
     * separately.
     */
    public static Locale getDefaultFormatLocale() {
        return Locale.getDefault(Locale.Category.FORMAT);
    }

    // 1296 = IMMUTABLE | NONNULL | ORDERED
    public static Spliterator toSpliterator(com.google.common.collect.ImmutableCollection collection) {
        return Spliterators.spliterator(collection, 1296);
    }

    /**
     * Standalone capitalization, so a month name shown alone can start with a capital.
     */
    public static void setCapitalizationContext(DateFormat dateFormat) {
        dateFormat.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
    }

    /**
     * Marks the node as not important for accessibility.
     */
    public static void setNotImportantForAccessibility(AccessibilityNodeInfo accessibilityNodeInfo) {
        accessibilityNodeInfo.setImportantForAccessibility(false);
    }
}
