package app.di30

import mobileid.login.LoginScreen

/**
 * The login screen a flow that needs an authorized user opens (the app's login activity).
 */
class DefaultStorageProvider : StorageProvider {
    override fun provideStorage(): LoginScreen = LoginScreen()
}
