/*
 * Provides the web view URL as a Function0. On each call it returns the url field of the Args
 * obtained from the activity's args holder.
 */
package my.beeline.hub.feature.partners.impl.webview;

import kotlin.jvm.functions.Function0;

public final class WebViewUrlProvider implements Function0 {
    public final PartnersPaymentWebViewActivity activity;

    public WebViewUrlProvider(PartnersPaymentWebViewActivity partnersPaymentWebViewActivity) {
        this.activity = partnersPaymentWebViewActivity;
    }

    @Override
    public final Object invoke() {
        int stable = PartnersPaymentWebViewActivity.$stable;
        return ((PartnersPaymentWebViewActivity.Args) this.activity.args.getValue()).url;
    }
}
