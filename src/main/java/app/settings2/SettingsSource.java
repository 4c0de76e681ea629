/*
 * Suspend-style contract for fetching a SettingsResponse, wrapped in ApiResult, by a string key.
 */
package app.settings2;

import app.money.ApiResult;
import kotlin.coroutines.Continuation;
import my.beeline.data.settings.SettingsResponse;

public interface SettingsSource {
    Object fetch(String key, Continuation<? super ApiResult<SettingsResponse>> coroutine);
}
