/*
 * Pairs a ScreenNavigator with an AuthCredentials source. Both references are final and are
 * assigned only in the constructor.
 */
package header.domain;

import app.auth.api.AuthCredentials;
import app.screens3.ScreenNavigator;

public final class HeaderSources {
    public final ScreenNavigator dataSource;
    public final AuthCredentials accountsSource;

    public HeaderSources(ScreenNavigator dataSource, AuthCredentials accountsSource) {
        this.dataSource = dataSource;
        this.accountsSource = accountsSource;
    }
}
