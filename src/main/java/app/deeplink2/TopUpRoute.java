/*
 * Turns the top-up link into a payment screen configuration carrying the link's amount and account
 * values. A blocked account gets the stub instead.
 */
package app.deeplink2;

import android.net.Uri;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;
import kotlin.coroutines.Continuation;
import network.AccountState;
import navigation4.Screen;
import payment3.PaymentActivityConfig;
import feature.agnostic.stub.AgnosticStubFactory;
import util.MoneyFormatter;

public final class TopUpRoute extends DeeplinkHandler {

    public TopUpRoute(AccountState accountState) {
        super("https://links.example/topup", AuthType.AUTH);
        this.accountState = accountState;
    }

    public final AccountState accountState;

    @Override
    public final Object handle(String url, Continuation<? super Screen> $completion) {
        Object screen = null;
        // Only isBlocked is tested here, so a locked account still reaches the payment screen.
        if(accountState.isBlocked()) {
            screen = new AgnosticStubFactory();
        } else {
            Uri uri = Uri.parse(url);

            Integer amountInt = null;
            String amount = uri.getQueryParameter("amount");
            if (amount != null) {
                amountInt = MoneyFormatter.parseIntAmount(amount);
            }

            // A missing amount parameter and a null parse result both become 0.
            int finalAmount = amountInt != null ? amountInt : 0;

            // account is null when the link has no account parameter, and that null is passed on
            // as is.
            String account = uri.getQueryParameter("account");

            screen = new PaymentActivityConfig(finalAmount, account, null);
        }
        return screen;
    }
}
