/*
 * Wraps the back-icon and progress bodies once, at class load, as composable lambdas. Each lambda
 * uses the same fixed key as its body's trace event and is created untracked.
 */
package app.feature.otp;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class OtpScreenSingletons {
    public static final ComposableLambdaImpl backIcon;
    public static final ComposableLambdaImpl progressIndicator;

    static {
        OtpBackIconContent iconContent = OtpBackIconContent.INSTANCE;
        backIcon = new ComposableLambdaImpl(-55192994, false, iconContent);
        OtpProgressContent progressContent = OtpProgressContent.INSTANCE;
        progressIndicator = new ComposableLambdaImpl(666357799, false, progressContent);
    }
}
