package my.beeline.hub.feature.partners.impl.webview;

import android.content.Intent;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class WebViewStateFactory implements Function0 {
    public final PartnersPaymentWebViewActivity activity;

    public WebViewStateFactory(PartnersPaymentWebViewActivity partnersPaymentWebViewActivity) {
        this.activity = partnersPaymentWebViewActivity;
    }

    @Override
    public final Object invoke() {
        int stable = PartnersPaymentWebViewActivity.$stable;
        // The callback is bound to the order id from args; its result goes back to the
        // activity, which then closes.
        return new PayByBalanceCallback(((PartnersPaymentWebViewActivity.Args) this.activity.args.getValue()).orderId, uri -> {
            // -1 is Activity.RESULT_OK; the chosen Uri goes back in the intent data.
            this.activity.setResult(-1, new Intent().setData(uri));
            this.activity.finish();
            return Unit.INSTANCE;
        });
    }
}
