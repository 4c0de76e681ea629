package app.di30;

import app.screens3.ManageCardsScreen;

/**
 * Despite its name, provideTracking returns a ManageCardsScreen.
 */
public interface TrackingProvider {
    ManageCardsScreen provideTracking();
}
