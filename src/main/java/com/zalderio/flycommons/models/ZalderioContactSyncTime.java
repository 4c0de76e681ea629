package com.zalderio.flycommons.models;

/**
 *
 * Holds the contact sync time.
 *
 */
public class ZalderioContactSyncTime {

    /**
     * The syncTime string of the contact details.
     */
    private String syncTime;

    public String getTimestamp() {
        return syncTime;
    }

    public void setTimestamp(final String timestamp) {
        this.syncTime = timestamp;
    }

}
