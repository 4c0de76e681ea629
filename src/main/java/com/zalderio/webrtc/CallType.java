/*
 * String constants for audio and video call types, checked at lint time through StringDef.
 */
package com.zalderio.webrtc;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({CallType.AUDIO_CALL, CallType.VIDEO_CALL}) public @interface CallType {
    String AUDIO_CALL = "audio";
    String VIDEO_CALL = "video";

}
