/*
 * Supplies a new ManageCardsScreen on each provideTracking call and holds no state.
 */
package app.di.provider2;

import app.di30.TrackingProvider;
import app.ui.managecards.ManageCardsScreen;

public final class ManageCardsScreenProvider implements TrackingProvider {

    @Override
    public ManageCardsScreen provideTracking() {
        return new ManageCardsScreen();
    }
}
