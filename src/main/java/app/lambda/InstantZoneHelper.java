/*
 * Wrappers putting an Instant at UTC offset and returning the UTC zone ID.
 */
package app.lambda;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;

public final class InstantZoneHelper {
    public static OffsetDateTime toUtcOffsetDateTime(Instant instant) {
        return instant.atOffset(ZoneOffset.UTC);
    }

    /**
     * This region ID is not equal to ZoneOffset.UTC under equals, even though both mean zero
     * offset.
     */
    public static ZoneId getUtcZone() {
        return ZoneId.of("UTC");
    }
}
