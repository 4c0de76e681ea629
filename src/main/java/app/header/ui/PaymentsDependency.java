/*
 * ScopedViewModel subclass that only stores the AuthSession and Preferences given to its
 * constructor in public final fields.
 */
package app.header.ui;

import app.auth.api.AuthSession;
import app.viewmodel2.ScopedViewModel;
import my.beeline.hub.data.preferences.Preferences;

public final class PaymentsDependency extends ScopedViewModel {
    public final AuthSession source;
    public final Preferences preferences;

    public PaymentsDependency(AuthSession source, Preferences preferences) {
        this.source = source;
        this.preferences = preferences;
    }
}
