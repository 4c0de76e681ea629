/*
 * Implements SettingsSource by forwarding each fetch unchanged to SettingsApi2.getSettings. It
 * passes the same key and continuation, so both suspension and the ApiResult come straight from
 * that API.
 */
package app.settings2;

import app.money.ApiResult;
import kotlin.coroutines.Continuation;
import my.beeline.data.settings.SettingsResponse;

public final class SettingsSourceAdapter implements SettingsSource {
    public final SettingsApi2 delegate;

    public SettingsSourceAdapter(SettingsApi2 settingsApi) {
        this.delegate = settingsApi;
    }

    @Override // app.settings2.SettingsSource
    public final Object fetch(String str, Continuation<? super ApiResult<SettingsResponse>> qrScannedCoroutine) {
        return this.delegate.getSettings(str, qrScannedCoroutine);
    }
}
