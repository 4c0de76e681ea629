/*
 * Watches page loads in the payment web view and routes the fragment to success or failure by
 * matching markers in each started URL, ignoring case. The base handler runs afterwards in every
 * case, including for a null URL.
 */
package payment.web;

import kotlin.text.StringsKt;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import my.beeline.hub.payment.web.PaymentWebFragment;

public final class PaymentWebViewClient extends WebViewClient {
    public final PaymentWebFragment fragment;

    public PaymentWebViewClient(PaymentWebFragment paymentWebFragment) {
        this.fragment = paymentWebFragment;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        if (url != null) {
            PaymentWebFragment.Companion companion = PaymentWebFragment.Companion;
            PaymentWebFragment paymentWebFragment = this.fragment;
            paymentWebFragment.getClass();
            // Finish pages report success; a declined page reports failure.
            if (!StringsKt.contains(url, "payment/finish", true) && !StringsKt.contains(url, "PaymentFinish", true)) {
                if (StringsKt.contains(url, "PaymentDeclined", true)) {
                    paymentWebFragment.navigateToFailure(null);
                }
            } else {
                paymentWebFragment.navigateToSuccess(null, null);
            }
        }
        super.onPageStarted(webView, url, bitmap);
    }
}
