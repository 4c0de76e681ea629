/*
 * String constants for whether a call is incoming or outgoing, checked at lint time through
 * StringDef.
 */
package com.zalderio.webrtc;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({CallDirection.INCOMING_CALL, CallDirection.OUTGOING_CALL}) public @interface CallDirection {
    String INCOMING_CALL = "incoming_call";
    String OUTGOING_CALL = "outgoing_call";

}
