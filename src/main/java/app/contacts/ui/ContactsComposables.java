package app.contacts.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds the composable lambdas that are created once and shared by every composition of the
 * contacts screen.
 */
public final class ContactsComposables {

    // Back arrow icon shown inside the top bar's action button.
    public static final ComposableLambdaImpl contentLambda;

    static {
        ContactsComposablesLambda lambda = ContactsComposablesLambda.instance;
        contentLambda = new ComposableLambdaImpl(-558485133, false, lambda);
    }
}
