/*
 * Aggregates six settings parts as final fields fixed at construction. Field names differ from
 * their types: mapper holds SettingsFlow, remote holds SettingsStore, sync holds SettingsRemote
 * and flow holds SettingsSource.
 */
package settings2;

public final class SettingsRepository2 {
    public final SettingsSession session;
    public final SettingsFlow mapper;
    public final SettingsStore remote;
    public final SettingsRemote sync;
    public final SettingsSource flow;
    public final SettingsFetcher useCase;

    public SettingsRepository2(SettingsSession settingsSession, SettingsFlow settingsFlow, SettingsStore settingsStore, SettingsRemote settingsRemote, SettingsSource settingsSource, SettingsFetcher getSettingsUseCase) {
        this.session = settingsSession;
        this.mapper = settingsFlow;
        this.remote = settingsStore;
        this.sync = settingsRemote;
        this.flow = settingsSource;
        this.useCase = getSettingsUseCase;
    }
}
