/*
 * Copies three credential values from a map into a private SharedPreferences file, then logs the
 * saved values with the access key masked. Nothing is written unless the preferences file opens
 * and all three values are present.
 */
package app.session2;

import logging.Logger;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Saves Cloud Bridge credentials to shared preferences.
 */
public final class CloudBridgeSettings {

    public static boolean initialized = false;
    public static final CloudBridgeSettings instance = new CloudBridgeSettings();
    public static final String TAG = CloudBridgeSettings.class.getCanonicalName();

    /**
     * The map is read with the SettingsField raw values as keys. Any value is stored by its
     * toString result, so non-string values are saved as their text form.
     */
    public static void saveCloudBridgeSettings(final HashMap credentials) {
        final SharedPreferences sharedPref =
                com.facebook.c_2.a().getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", Context.MODE_PRIVATE);

        if (sharedPref == null) {
            return;
        }

        final Object datasetId = credentials.get(SettingsField.DATASETID.getRawValue());
        final Object url = credentials.get(SettingsField.URL.getRawValue());
        final Object accessKey = credentials.get(SettingsField.ACCESSKEY.getRawValue());

        // A missing or null entry for any one of the three keys cancels the whole save, so a
        // partial set is never stored.
        if (datasetId == null || url == null || accessKey == null) {
            return;
        }
        final SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(SettingsField.DATASETID.getRawValue(), datasetId.toString());
        editor.putString(SettingsField.URL.getRawValue(), url.toString());
        editor.putString(SettingsField.ACCESSKEY.getRawValue(), accessKey.toString());
        // apply commits in memory at once and writes to disk in the background, so a read right
        // after this call already sees the new values.
        editor.apply();

        // The dataset id and URL appear in the log as given, while the access key is always
        // replaced with "****".
        Logger.companion.log(
                sdk.LoggingBehavior.APP_EVENTS,
                TAG.toString(),
                " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n"
                        + " DATASETID: %s\n"
                        + " URL: %s \n"
                        + " ACCESSKEY: %s \n\n ",
                datasetId, url, "****");
    }
}
