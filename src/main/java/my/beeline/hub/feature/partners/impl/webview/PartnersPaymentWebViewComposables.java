package my.beeline.hub.feature.partners.impl.webview;

/**
 * Holds a single instance of the back-icon lambda so every composition shares it.
 */
public final class PartnersPaymentWebViewComposables {
    public static final L0.b_2 backIcon;

    static {
        BackButtonLambda lambda = BackButtonLambda.INSTANCE;
        // The group key must match the one BackButtonLambda traces; false marks the lambda as not
        // tracked for changes.
        backIcon = new L0.b_2(801099814, lambda, false);
    }
}
