package com.talvotra.utils;

import android.text.TextUtils;

import com.zalderio.flycommons.SharedPreferenceManager;
import com.talvotra.models.MediaDownloadSettingsModel;
import com.google.gson.Gson;

public class SettingsUtil {

    private Gson mGson;

    public SettingsUtil() {
        mGson = new Gson();
    }

    /**
     * Function to get media download settings model for given connection type.
     *
     * @param connectionType connection type
     * @return {@link MediaDownloadSettingsModel} object selected by user.
     */
    public MediaDownloadSettingsModel getMediaSetting(String connectionType) {
        // connectionType is used directly as the preference key. It should be one of the
        // connection-type keys used by saveMediaSettings.
        String autoDownloadSettings = SharedPreferenceManager.instance.getString(connectionType);
        MediaDownloadSettingsModel mediaDownloadSettingsModel = new MediaDownloadSettingsModel();
        if (!TextUtils.isEmpty(autoDownloadSettings)) {
            // Fills in default settings when nothing is stored. Gson can return null for JSON that
            // is the literal null.
            mediaDownloadSettingsModel = mGson.fromJson(autoDownloadSettings, MediaDownloadSettingsModel.class);
        }
        return mediaDownloadSettingsModel;
    }

    /**
     * Function to save media download settings
     *
     * @param mediaDownloadSettingsModel setting to be saved.
     */
    public void saveMediaSettings(MediaDownloadSettingsModel mediaDownloadSettingsModel) {
        final String autoDownloadSettings = mGson.toJson(mediaDownloadSettingsModel);
        // 0 is the mobile data connection type
        if (mediaDownloadSettingsModel.getDataConnectionNetworkType() == 0)
            SharedPreferenceManager.instance.storeString("com.zalderio.flycommons.connection_type_mobile", autoDownloadSettings);
        else SharedPreferenceManager.instance.storeString("com.zalderio.flycommons.connection_type_wifi", autoDownloadSettings);
    }

    public void setSaveToGallery(boolean isEnabled) {
        SharedPreferenceManager.instance.storeBoolean("save_media", isEnabled);
    }

    public boolean shouldSaveToGallery() {
        // Defaults to true until the user turns it off.
        return SharedPreferenceManager.instance.getBooleanAsDefaultTrueValue("save_media");
    }
}
