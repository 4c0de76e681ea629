/*
 * Defines the forgot-password flow's three steps as route types that carry no data, each reached
 * through its single shared INSTANCE rather than new objects.
 */
package my.beeline.hub.ui.auth.forgotPassword.router;

public abstract class ForgotPasswordRoute {
    public static final class EnterCode extends ForgotPasswordRoute {
        public static final EnterCode INSTANCE = new EnterCode();
    }

    public static final class EnterEmail extends ForgotPasswordRoute {
        public static final EnterEmail INSTANCE = new EnterEmail();
    }

    public static final class NewPassword extends ForgotPasswordRoute {
        public static final NewPassword INSTANCE = new NewPassword();
    }
}
