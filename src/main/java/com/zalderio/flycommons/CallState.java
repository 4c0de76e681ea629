package com.zalderio.flycommons;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Call state like incoming, outgoing or missed call.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CallState {
    /**
     * Source retention only, so callers see plain ints 0, 1 and 2.
     */
    int INCOMING_CALL = 0;
    int OUTGOING_CALL = 1;
    int MISSED_CALL = 2;
}
