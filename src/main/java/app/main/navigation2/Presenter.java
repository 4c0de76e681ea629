/*
 * Declares a navigation contract: callers read the current MainNavigationState from getState and
 * send tab selections to dispatch, while the nested PresenterFactory builds a MainNavigation from
 * a component context, preferences and the main view model.
 */
package app.main.navigation2;

import kotlinx.coroutines.flow.StateFlow;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.ui.main.MainViewModel;
import com.arkivanov.decompose.ComponentContext;
import main.navigation.MainTab;
import main.navigation2.MainNavigationState;

public interface Presenter {

    public interface PresenterFactory {
        MainNavigation create(ComponentContext componentContext, Preferences preferences, MainViewModel mainViewModel);
    }

    StateFlow<MainNavigationState> getState();

    void dispatch(MainTab mainTab);
}
