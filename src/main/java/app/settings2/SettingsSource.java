package app.settings2;

import app.ui.scanerror.QrScannedCoroutine;

/**
 * Looks up settings by key with a coroutine as continuation.
 */
public interface SettingsSource {
    Object fetch(String key, QrScannedCoroutine coroutine);
}
