package screens

/**
 * Koin binding type of the preference store (`profile.PreferenceStoreAdapter`, bound by `app.di27.AppModule` through `ScreenDefinitionDFactory`); `app.resolve.LazyValueHolderImpl`
 * holds it. No caller reads a member of it.
 */
interface ScreenDefinitionD
