package screens

/**
 * Koin binding type of the config store (`profile.ConfigStoreAdapter`, bound by `app.di27.AppModule` through `ScreenDefinitionCFactory`); `app.resolve.LazyValueHolderImpl`
 * holds it. No caller reads a member of it.
 */
interface ScreenDefinitionC
