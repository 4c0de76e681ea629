/*
 * Opens the dashboard for the superpowers link and ignores the url. The first flag is true exactly
 * when the injected BeeSource reports a non-null source at the moment of the call, and false
 * otherwise.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;
import app.tariff2.BeeSource;
import kotlin.coroutines.Continuation;
import my.beeline.hub.ui.main.DashboardScreen;

public final class SuperpowersRoute extends DeeplinkHandler {

    public SuperpowersRoute(BeeSource balanceSource) {
        super("https://links.example/dashboard/superpowers", AuthType.AUTH);
        this.balanceSource = balanceSource;
    }

    public final BeeSource balanceSource;

    @Override
    public final Object handle(String url, Continuation arg1) {
        return new DashboardScreen(balanceSource.getSource() != null, null, null, false);
    }
}
