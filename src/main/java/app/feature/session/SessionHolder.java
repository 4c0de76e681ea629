/*
 * Holds one ScreenNavigator, fixed at construction and exposed as a public final field.
 */
package app.feature.session;

import app.screens3.ScreenNavigator;

public final class SessionHolder {
    public final ScreenNavigator navigator;

    public SessionHolder(ScreenNavigator navigator) {
        this.navigator = navigator;
    }
}
