/*
 * Moves a ZonedDateTime to day 1 of its month, keeping time and zone; the input is unchanged.
 */
package app.lambda;

import java.time.ZonedDateTime;

public final class ZonedDateTimeHelper {
    public static ZonedDateTime firstDayOfMonth(ZonedDateTime zonedDateTime) {
        return zonedDateTime.withDayOfMonth(1);
    }
}
