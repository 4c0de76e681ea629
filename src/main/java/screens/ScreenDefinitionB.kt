package screens

/**
 * Koin binding type of the session store (`profile.SessionStoreAdapter`, bound by `app.di27.AppModule` through `AccountDefinition(2)`); `app.resolve.LazyValueHolderImpl`
 * holds it. No caller reads a member of it.
 */
interface ScreenDefinitionB
