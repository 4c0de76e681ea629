package notification

/**
 * The notification settings store that Koin resolves by type and the profile store adapters
 * (`profile.ConfigStoreAdapter`, `PreferenceStoreAdapter`, `SessionStoreAdapter`, `ProfileHolder`)
 * hold. No caller reads a member of it; `app.placeholder2.NoOpHandler` implements it as is.
 */
interface NotificationConfig
