/*
 * Wrappers for day 1 of a given month and setting StaticLayout justification.
 */
package app.lambda;

import android.text.StaticLayout;

import java.time.LocalDate;

public final class LocalDateLayoutHelper {
    /**
     * Throws DateTimeException when month is outside 1 to 12 or year is out of range.
     */
    public static LocalDate createFirstOfMonth(int year, int month) {
        return LocalDate.of(year, month, 1);
    }

    public static void setJustification(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }
}
