package com.talvotra.models;

/**
 * Which received media are downloaded on their own over one kind of connection (0 = mobile data,
 * otherwise Wi-Fi); stored as JSON by SettingsUtil. Nothing is downloaded automatically until the
 * user turns it on.
 */
public class MediaDownloadSettingsModel {

    private int dataConnectionNetworkType;
    private boolean shouldAutoDownloadPhotos;
    private boolean shouldAutoDownloadVideos;
    private boolean shouldAutoDownloadDocuments;
    private boolean shouldAutoDownloadAudios;

    public int getDataConnectionNetworkType() {
        return dataConnectionNetworkType;
    }

    public boolean isShouldAutoDownloadPhotos() {
        return shouldAutoDownloadPhotos;
    }

    public boolean isShouldAutoDownloadVideos() {
        return shouldAutoDownloadVideos;
    }

    public boolean isShouldAutoDownloadDocuments() {
        return shouldAutoDownloadDocuments;
    }

    public boolean isShouldAutoDownloadAudios() {
        return shouldAutoDownloadAudios;
    }
}
