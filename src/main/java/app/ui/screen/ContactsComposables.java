/*
 * Keeps one shared composable wrapper around the arrow-icon body in ContactsScreenLambda, built
 * once when the class loads.
 */
package app.ui.screen;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ContactsComposables {
    public static final ComposableLambdaImpl contactsScreenLambda = new ComposableLambdaImpl(1843499500, false, ContactsScreenLambda.INSTANCE);
}
