/*
 * Integer states for a Bluetooth headset and its SCO audio link, checked at lint time through
 * IntDef; CallAudioManager reads them from its Bluetooth manager to decide which devices are
 * available and whether SCO should start or stop.
 */
package com.zalderio.webrtc;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * States of the Bluetooth headset and its SCO audio connection.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({BluetoothState.UNINITIALIZED, BluetoothState.ERROR, BluetoothState.HEADSET_UNAVAILABLE,
        BluetoothState.HEADSET_AVAILABLE,
        BluetoothState.SCO_CONNECTING, BluetoothState.SCO_CONNECTED, BluetoothState.SCO_DISCONNECTING})
public @interface BluetoothState {


    public static final int UNINITIALIZED = 0;

    public static final int ERROR = 1;

    public static final int HEADSET_UNAVAILABLE = 2;


    public static final int HEADSET_AVAILABLE = 3;

    public static final int SCO_CONNECTING = 5;

    public static final int SCO_CONNECTED = 6;

    // SCO_DISCONNECTING is 4, so by number it sits between HEADSET_AVAILABLE (3) and
    // SCO_CONNECTING (5); CallAudioManager compares states only with ==, so only distinct values
    // matter.
    public static final int SCO_DISCONNECTING =4;


}
