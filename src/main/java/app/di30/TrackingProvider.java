/*
 * Declares one no-argument method that supplies a ManageCardsScreen instance.
 */
package app.di30;

import app.ui.managecards.ManageCardsScreen;

public interface TrackingProvider {
    ManageCardsScreen provideTracking();
}
