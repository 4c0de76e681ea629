/*
 * Handles the payment group and SEB list links. The routeType given at construction selects both
 * the registered pattern and the branch taken in handle. Both branches send blocked or locked
 * accounts to the stub. The payment group branch sends FTTB, restricted and sub-accounts to the
 * main screen factory. Otherwise it opens a sub-service screen for a numeric containerId, or the
 * service category list. The SEB branch opens the SEB start screen only when isSebAvailable is
 * true.
 */
package app.deeplink2;

import android.net.Uri;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;
import kotlin.coroutines.Continuation;
import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem;
import my.beeline.hub.ui.velviViaServices.subservices.SubServiceScreen;
import my.beeline.hub.ui.main.MainScreenFactory;
import my.beeline.hub.ui.main.ServiceCategoryScreen;
import network.AccountState;
import navigation4.Screen;
import app.onboarding2.RootSection;
import feature.seb.screen.SebStartScreen;
import feature.agnostic.stub.AgnosticStubFactory;

public final class PaymentGroupRoute extends DeeplinkHandler {

    // routeType 1 serves the SEB list link, any other value the payment group link
    public PaymentGroupRoute(AccountState accountState, int routeType) {
        super(routeType == 1 ? "https://links.example/seb/list" : "https://links.example/paymentgroup", AuthType.AUTH);
        this.routeType = routeType;
        this.accountState = accountState;
    }

    public final int routeType;
    public final AccountState accountState;

    @Override
    public final Object handle(String url, Continuation<? super Screen> $completion) {
        Object screen = null;

        switch (routeType) {
            case 0:
                if(accountState.isBlocked() || accountState.isLocked()) {
                    screen = new AgnosticStubFactory();
                } else if(
                        accountState.isFttb() ||
                        accountState.isRestricted() ||
                        accountState.isSubAccount()
                ) {
                    screen = new MainScreenFactory(true);
                } else {
                    Uri uri = Uri.parse(url);
                    String title = uri.getQueryParameter("containerId");

                    CatalogItem item = null;
                    if(title != null) {
                        // Long.parseLong throws NumberFormatException for text that is not numeric
                        // or is out of long range, and the catch then leaves item null. So
                        // ?containerId=42 opens the sub-service screen for 42, while
                        // ?containerId=abc or a missing parameter opens the category list.
                        try {
                            final long containerId = Long.parseLong(title);
                            // Only the container id comes from the link. Every other field gets
                            // null, false or an empty string.
                            item = new CatalogItem(null, null, false, "", null, null, null, null,
                                    containerId, null, null);
                        } catch (Exception e) {
                            // ignored
                        }
                    }

                    screen = item != null ? new SubServiceScreen(item) : new ServiceCategoryScreen();
                }
                break;
            default:
                if(accountState.isBlocked() || accountState.isLocked()) {
                    screen = new AgnosticStubFactory();
                } else if(accountState.isSebAvailable()) {
                    // The SEB start screen is opened at RootSection.ROOT.
                    screen = new SebStartScreen(RootSection.ROOT);
                } else {
                    // An account without SEB access falls back to the main screen factory, not to
                    // the stub.
                    screen = new MainScreenFactory(true);
                }
                break;
        }
        return screen;
    }
}
