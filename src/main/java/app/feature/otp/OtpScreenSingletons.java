package app.feature.otp;

public final class OtpScreenSingletons {
    public static final L0.b_2 backIcon;
    public static final L0.b_2 progressIndicator;

    static {
        OtpBackIconContent iconContent = OtpBackIconContent.INSTANCE;
        // Each key must equal the key its content passes to tracing: -55192994 for the back icon
        // and 666357799 for the progress indicator.
        backIcon = new L0.b_2(-55192994, iconContent, false);
        OtpProgressContent progressContent = OtpProgressContent.INSTANCE;
        progressIndicator = new L0.b_2(666357799, progressContent, false);
    }
}
