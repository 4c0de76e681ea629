package com.zalderio.xmpp.chat.listener;

/**
 * This will handle the callback of received timeStamp from xmpp delivery
 */

public interface TimeOffsetListener {

    /**
     * Callback in which we will handle the received timeStamp from xmpp Delivery
     *
     * @param timeOffset is the offset from device time
     * @param timeStamp is the time difference between device server time or if null(device native time)
     */
    void onTimeOffsetCallback(String timeOffset, String timeStamp);
}
