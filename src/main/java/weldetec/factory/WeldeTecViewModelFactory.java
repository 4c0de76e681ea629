/*
 * Resolves a deep link to a new WeldeTecViewModel built from the account repository, API and
 * preferences held here. Every call creates a fresh view model, and the uri is not read.
 */
package weldetec.factory;

import android.net.Uri;

import app.account.AccountInfo2;
import app.network.api.AccountApi;

import my.beeline.hub.data.preferences.WeldeTecPreferences;

import deeplink3.ConnectOrderProcessor;
import deeplink3.UriResolver;

public final class WeldeTecViewModelFactory implements UriResolver {
    public final AccountApi interactor;
    public final WeldeTecPreferences preferences;
    public final AccountInfo2 repository;

    public WeldeTecViewModelFactory(AccountInfo2 repository, AccountApi interactor, WeldeTecPreferences preferences) {
        this.repository = repository;
        this.interactor = interactor;
        this.preferences = preferences;
    }

    @Override
    public final ConnectOrderProcessor<?> resolve(Uri uri) {
        // If WeldeTecViewModel is not a ConnectOrderProcessor, this cast throws ClassCastException
        // at run time.
        return (ConnectOrderProcessor<?>) new WeldeTecViewModel(this.repository, this.interactor, this.preferences);
    }
}
