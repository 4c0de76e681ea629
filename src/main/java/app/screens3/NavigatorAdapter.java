/*
 * Lets a ScreenNavigator be started as a Startable; start() passes straight through to the
 * navigator.
 */
package app.screens3;

import startup.Startable;

public final class NavigatorAdapter implements Startable {
    public final ScreenNavigator navigator;

    public NavigatorAdapter(ScreenNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void start() {
        navigator.start();
    }
}
