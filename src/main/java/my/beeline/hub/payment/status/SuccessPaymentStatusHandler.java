package my.beeline.hub.payment.status;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import kotlin.coroutines.Continuation;

import my.beeline.hub.data.models.payment.InitPaymentCreationResponse;

import navigation4.Screen;

public final class SuccessPaymentStatusHandler extends DeeplinkHandler {
    public SuccessPaymentStatusHandler(String uri, AuthType authType) {
        super(uri, authType);
    }

    @Override // app.auth6.DeeplinkHandler
    public final Object handle(String str, Continuation<? super Screen> continuation) {
        // Produces a fixed success status screen whatever the incoming deeplink string is. Every argument
        // but the url and isGooglePay is the constructor's default, as in the error handler.
        return new PaymentStatusScreen(new PaymentStatusActivity.Args(new InitPaymentCreationResponse(null, null, null, null, null, "https://payments.example/success-payment-page", null, false, true), null));
    }
}
