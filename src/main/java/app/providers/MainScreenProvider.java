/*
 * Supplies the MainScreenFactory used to build the main screen.
 */
package app.providers;

import my.beeline.hub.ui.main.MainScreenFactory;

public interface MainScreenProvider {
    MainScreenFactory provideMainScreen();
}
