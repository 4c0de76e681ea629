package app.contacts.ui;

import L0.b_2;

/**
 * Holds the composable lambdas that are created once and shared by every composition of the
 * contacts screen.
 */
public final class ContactsComposables {

    // Back arrow icon shown inside the top bar's action button.
    public static final b_2 contentLambda;

    static {
        ContactsComposablesLambda lambda = ContactsComposablesLambda.instance;
        contentLambda = new b_2(-558485133, lambda, false);
    }
}
