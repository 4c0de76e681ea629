package com.talvotra.media;

/**
 * This interface is used to report the download and upload speed.
 */
public interface ITrafficSpeedListener {

    /**
     * This method reports the measured download and upload speed.
     *
     * @param downloadSpeed the download speed.
     * @param uploadSpeed the upload speed.
     */
    void onTrafficSpeedMeasured(double downloadSpeed, double uploadSpeed);
}
