/*
 * Builds the two back-arrow icon lambdas once, at class load, and wraps each in a
 * ComposableLambdaImpl so that callers share one instance of each.
 */
package weldetec.changepassword;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableSingletons {
    public static final ComposableLambda sendOtpBackIcon;
    public static final ComposableLambda newPasswordBackIcon;

    static {
        SendOtpBackIconLambda sendOtpLambda = SendOtpBackIconLambda.INSTANCE;
        // The key passed here matches the one the icon lambda reports to traceEventStart.
        sendOtpBackIcon = new ComposableLambdaImpl(1439222277, false, sendOtpLambda);
        NewPasswordBackIconLambda newPasswordLambda = NewPasswordBackIconLambda.INSTANCE;
        newPasswordBackIcon = new ComposableLambdaImpl(-358976274, false, newPasswordLambda);
    }
}
