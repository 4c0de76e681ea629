/*
 * Handles the payment history and services links, with routeType selecting both the registered
 * pattern and the branch taken in handle. Both branches send blocked or locked accounts to the
 * stub. Case 0 then gives FTTB, restricted and sub-accounts the main screen factory and all others
 * the service history. The other branch opens the services screen keyed by the link's soc value.
 */
package app.deeplink2;

import android.net.Uri;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;
import kotlin.coroutines.Continuation;
import my.beeline.hub.ui.main.MainScreenFactory;
import my.beeline.hub.ui.main.ServiceHistoryScreen;
import my.beeline.hub.ui.services.ServicesIntentKey;
import network.AccountState;
import feature.agnostic.stub.AgnosticStubFactory;

public final class ServicesRoute extends DeeplinkHandler {

    // routeType 1 serves the services link, any other value the payment history link
    public ServicesRoute(AccountState accountState, int routeType) {
        super(routeType == 1 ? "https://links.example/services" : "https://links.example/pay/history", AuthType.AUTH);
        this.routeType = routeType;
        this.accountState = accountState;
    }

    public final int routeType;
    public final AccountState accountState;

    @Override
    public final Object handle(String url, Continuation arg1) {
        Object screen = null;
        switch (routeType) {
            case 0:
                if(accountState.isBlocked() || accountState.isLocked()) {
                    screen = new AgnosticStubFactory();
                } else {
                    if(
                            accountState.isFttb() ||
                            accountState.isRestricted() ||
                            accountState.isSubAccount()
                    ) {
                        screen = new MainScreenFactory(true);
                    } else {
                        screen = new ServiceHistoryScreen();
                    }
                }
                break;
            default:
                if(accountState.isBlocked() || accountState.isLocked()) {
                    screen = new AgnosticStubFactory();
                } else {
                    // soc is null when the link has no soc parameter, and that null goes straight
                    // into ServicesIntentKey. Unlike case 0, this branch has no FTTB, restricted
                    // or sub-account check.
                    String soc = Uri.parse(url).getQueryParameter("soc");
                    screen = new ServicesIntentKey(soc);
                }
                break;
        }
        return screen;
    }
}
