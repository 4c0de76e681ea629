package com.zalderio.webrtc;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Enumeration to define audio devices
 */
@Retention(RetentionPolicy.SOURCE)
@StringDef({AudioDevice.SPEAKER_PHONE,AudioDevice.BLUETOOTH,AudioDevice.WIRED_HEADSET,AudioDevice.NONE, AudioDevice.EARPIECE
})
public @interface AudioDevice {
    /** Speaker audio device */
    String SPEAKER_PHONE = "Speaker Phone";
    /** Bluetooth audio device */
    String BLUETOOTH = "Bluetooth";
    /** Wired headset audio device */
    String WIRED_HEADSET = "Wired Headset";
    /** Earpiece audio device */
    String EARPIECE = "Earpiece";
    /** No audio device selected */
    String NONE = "none";
}
