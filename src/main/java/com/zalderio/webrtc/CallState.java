/*
 * Integer constants 0 to 2 for missed, outgoing and incoming call states, checked at lint time
 * through IntDef.
 */
package com.zalderio.webrtc;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({CallState.MISSED_CALL, CallState.OUTGOING_CALL, CallState.INCOMING_CALL}) public @interface CallState {
    int MISSED_CALL = 0;
    int OUTGOING_CALL = 1;
    int INCOMING_CALL = 2;
}
