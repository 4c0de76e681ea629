/*
 * Routes the transfer link. Blocked or locked accounts get the stub. Suspended accounts, and FTTB,
 * sub-account or restricted accounts, get the main screen factory. All remaining accounts get a
 * transfer screen prefilled from the link's amount and recipient query values.
 */
package app.deeplink2;

import android.net.Uri;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;
import kotlin.coroutines.Continuation;
import my.beeline.hub.data.models.velviVia.history.details.PaymentRepeatModel;
import my.beeline.hub.ui.main.MainScreenFactory;
import network.AccountState;
import my.beeline.hub.navigation.TransferScreen;
import feature.agnostic.stub.AgnosticStubFactory;
import util.MoneyFormatter;

public final class TransferRoute extends DeeplinkHandler {

    public TransferRoute(AccountState accountState) {
        super("https://links.example/transfer", AuthType.AUTH);
        this.accountState = accountState;
    }

    public final AccountState accountState;

    @Override
    public final Object handle(String url, Continuation arg1) {
        Object screen = null;
        if (accountState.isBlocked() || accountState.isLocked()) {
            screen = new AgnosticStubFactory();
        } else {
            if (accountState.isSuspended()) {
                screen = new MainScreenFactory(true);
            } else {
                if (accountState.isFttb() || accountState.isSubAccount() || accountState.isRestricted()) {
                    screen = new MainScreenFactory(true);
                } else {
                    Uri uri = Uri.parse(url);
                    String amount = uri.getQueryParameter("amount");
                    String recipient = uri.getQueryParameter("recipient");
                    // The model starts empty, and each field is set only when its parameter is
                    // present. Absent values keep the model's own defaults.
                    PaymentRepeatModel args = new PaymentRepeatModel();
                    if (amount != null) {
                        // The raw amount text is converted by MoneyFormatter.parseAmount before it
                        // is stored.
                        args.setAmount(MoneyFormatter.parseAmount(amount));
                    }
                    if (recipient != null) {
                        // The decoded recipient string is stored as given, with no further checks.
                        args.setRecepient(recipient);
                    }
                    screen = new TransferScreen(args);
                }
            }
        }
        return screen;
    }
}
