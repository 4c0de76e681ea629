package my.beeline.hub.feature.partners.impl.webview;

import app.dispatch.ActionCallback;

import kotlin.jvm.functions.Function0;

public final class WebViewStateFactory implements Function0 {
    public final PartnersPaymentWebViewActivity activity;

    public WebViewStateFactory(PartnersPaymentWebViewActivity partnersPaymentWebViewActivity) {
        this.activity = partnersPaymentWebViewActivity;
    }

    @Override
    public final Object invoke() {
        int stable = PartnersPaymentWebViewActivity.$stable;
        // The callback is bound to the order id from args. ActionCallback 16 routes its result
        // back to the activity.
        return new PayByBalanceCallback(((PartnersPaymentWebViewActivity.Args) this.activity.args.getValue()).orderId, new ActionCallback(16, this.activity));
    }
}
