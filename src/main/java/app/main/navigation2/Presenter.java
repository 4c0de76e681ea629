package app.main.navigation2;

import veldetia.StateFlow2;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.ui.main.MainViewModel;
import component.ComponentContext2;
import main.navigation.MainTab;
import main.navigation2.MainNavigationState;

/**
 * Main navigation contract: read state through getState and change tabs through dispatch.
 * PresenterFactory builds the MainNavigation.
 */
public interface Presenter {

    public interface PresenterFactory {
        MainNavigation create(ComponentContext2 componentContext, Preferences preferences, MainViewModel mainViewModel);
    }

    StateFlow2<MainNavigationState> getState();

    void dispatch(MainTab mainTab);
}
