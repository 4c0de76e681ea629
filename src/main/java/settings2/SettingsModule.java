/*
 * Groups seven settings collaborators into one object: fetcher, poster, API holder, confirm
 * action, preferences holder, mapper and sync. Each final field is set once from the matching
 * constructor argument. Nothing here calls between them; each field only exposes the instance it
 * was given.
 */
package settings2;

import callbacks2.ConfirmAction;

public final class SettingsModule {
    public final SettingsFetcher fetcher;
    public final SettingsPoster poster;
    public final SettingsApi2 api;
    public final ConfirmAction cache;
    public final PreferencesHolder preferencesHolder;
    public final SettingsMapper source;
    public final SettingsSync sync;

    public SettingsModule(SettingsFetcher getSettingsUseCase, SettingsPoster updateSettingsUseCase, SettingsApi2 settingsApi, ConfirmAction confirmAction, PreferencesHolder preferencesHolder, SettingsMapper settingsMapper, SettingsSync settingsSync) {
        this.fetcher = getSettingsUseCase;
        this.poster = updateSettingsUseCase;
        this.api = settingsApi;
        this.cache = confirmAction;
        this.preferencesHolder = preferencesHolder;
        this.source = settingsMapper;
        this.sync = settingsSync;
    }
}
