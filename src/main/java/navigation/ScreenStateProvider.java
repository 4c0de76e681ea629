/*
 * Gives the current messenger screen state to its callers.
 */
package navigation;

import messenger.root.MessengerScreen;

public interface ScreenStateProvider {
    MessengerScreen getScreenState();
}
