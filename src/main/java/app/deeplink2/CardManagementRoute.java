/*
 * One class serves two deep links, chosen by which constructor is used. The AccountState
 * constructor registers the card management link with AuthType.AUTH and routeType 0. The
 * NetworkProvider constructor registers the SIM porting link with AuthType.NON_AUTH and routeType
 * 1. handle switches on routeType and casts state back to the type that constructor stored.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;
import app.di30.NetworkProvider;
import kotlin.coroutines.Continuation;
import app.ui.managecards.ManageCardsScreen;
import network.AccountState;
import navigation4.Screen;
import feature.agnostic.stub.AgnosticStubFactory;

public final class CardManagementRoute extends DeeplinkHandler {

    public CardManagementRoute(AccountState accountState) {
        super("https://links.example/cardmanagement", AuthType.AUTH);
        this.routeType = 0;
        this.state = accountState;
    }

    public CardManagementRoute(NetworkProvider networkProvider) {
        super("https://links.example/sim-porting", AuthType.NON_AUTH);
        this.routeType = 1;
        this.state = networkProvider;
    }

    /**
     * Set once by the constructor. It decides both how state is cast in handle and which branch
     * runs.
     */
    public final int routeType;
    // AccountState for routeType 0, NetworkProvider otherwise
    public final Object state;

    @Override
    public final Object handle(String url, Continuation<? super Screen> $completion) {
        Object screen = null;
        switch (routeType) {
            case 0:
                AccountState accountState = (AccountState) state;
                // A blocked account gets the stub screen instead of card management.
                if(accountState.isBlocked()) {
                    screen = new AgnosticStubFactory();
                } else {
                    screen = new ManageCardsScreen();
                }
                break;
            default:
                NetworkProvider networkProvider = (NetworkProvider) state;
                // Whatever the provider returns is handed back as the screen, unchanged.
                screen = networkProvider.provideNetwork();
                break;
        }
        return screen;
    }
}
