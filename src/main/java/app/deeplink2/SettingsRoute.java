/*
 * Answers the settings link, registered for authenticated sessions, with the result of getConfig
 * on the SettingsConfig field, without reading the URL or any account state.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import settings.SettingsConfig;

import kotlin.coroutines.Continuation;
import navigation4.Screen;

public final class SettingsRoute extends DeeplinkHandler {
    public final SettingsConfig settingsRepository;

    public SettingsRoute(SettingsConfig settingsConfig) {
        super("https://links.example/settings", AuthType.AUTH);
        this.settingsRepository = settingsConfig;
    }

    @Override
    public final Object handle(String url, Continuation<? super Screen> continuation) {
        return this.settingsRepository.getConfig();
    }
}
