/*
 * Holds the back icon as a ComposableLambdaImpl. It is built once, in the static initializer,
 * around BackButtonLambda.INSTANCE, using the same key 801099814 that its trace events use.
 */
package my.beeline.hub.feature.partners.impl.webview;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class PartnersPaymentWebViewComposables {
    public static final ComposableLambdaImpl backIcon;

    static {
        BackButtonLambda lambda = BackButtonLambda.INSTANCE;
        backIcon = new ComposableLambdaImpl(801099814, false, lambda);
    }
}
