/*
 * Upper-case string constants for call status messages, each equal to its own name; StringDef
 * limits annotated String values to the listed ones at lint time.
 */
package com.zalderio.webrtc;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({
        CallStatusMessage.BUSY, CallStatusMessage.CALLING, CallStatusMessage.ENGAGED, CallStatusMessage.ENDED,
        CallStatusMessage.ENDED, CallStatusMessage.RECEIVED, CallStatusMessage.RECONNECT
}) public @interface CallStatusMessage {
    String BUSY = "BUSY";
    String CALLING = "CALLING";
    String ENGAGED = "ENGAGED";
    String ENDED = "ENDED";
    String RECEIVED = "RECEIVED";
    String RECONNECT = "RECONNECT";
    String ATTENDED = "ATTENDED";
}
