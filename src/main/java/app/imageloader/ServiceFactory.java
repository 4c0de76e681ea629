/*
 * Returns a value chosen by kind, and ImageLoader.Builder uses kind 0 for its HTTP client. Kind 5
 * returns what BasePaymentWebPageFragment.unitCallback gives, and every other unlisted kind
 * returns CSARetryLoaderFragment.getViewModelParameters.
 */
package app.imageloader;

import app.auth.tokens.TokenAdapter;
import app.designsystem.theme.Typography;
import com.zalderio.xmpp.XMPPController;

import kotlin.Unit;

import my.beeline.selfservice.ui.buynumber.paymentwebpage.BasePaymentWebPageFragment;
import my.beeline.selfservice.ui.changesim.authorized.loader.CSARetryLoaderFragment;

import okhttp3.OkHttpClient;

/**
 * Supplier picked by kind. Kinds 0, 1, 2 and 4 create a new instance on each call. Kind 3 returns
 * the shared Unit.INSTANCE value.
 */
public final class ServiceFactory implements kotlin.jvm.functions.Function0<Object> {

    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new OkHttpClient();
            case 1:
                return new XMPPController();
            case 2:
                return new TokenAdapter();
            case 3:
                return Unit.INSTANCE;
            case 4:
                return new Typography(0);
            case 5:
                return BasePaymentWebPageFragment.unitCallback();
            // Kinds above 5 and negative kinds all land here.
            default:
                return CSARetryLoaderFragment.getViewModelParameters();
        }
    }
}
