/*
 * Bundles an AuthViewModel and a Context with a public, non-final language tag that starts as "ru"
 * and can be reassigned.
 */
package app.connector.observers;

import android.content.Context;

import app.auth.viewmodel.AuthViewModel;

public final class AppSettingsHolder {
    public final Context context;
    public String languageTag;
    public final AuthViewModel repository;

    public AppSettingsHolder(AuthViewModel repository, Context context) {
        this.repository = repository;
        this.context = context;
        this.languageTag = "ru";
    }
}
