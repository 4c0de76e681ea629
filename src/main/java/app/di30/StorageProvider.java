/*
 * Declares one no-argument method that supplies a LoginScreen instance.
 */
package app.di30;

import mobileid.login.LoginScreen;

public interface StorageProvider {
    LoginScreen provideStorage();
}
