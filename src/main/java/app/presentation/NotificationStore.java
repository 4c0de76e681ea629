/*
 * Exposes a Navigator; each implementer decides which one.
 */
package app.presentation;

import providers.Navigator;

public interface NotificationStore {
    Navigator getNavigator();
}
