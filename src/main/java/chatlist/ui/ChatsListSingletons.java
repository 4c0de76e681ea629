/*
 * Keeps one ComposableLambdaImpl around the icon lambda, under the same key its trace uses, so
 * every use shares that instance.
 */
package chatlist.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ChatsListSingletons {
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(-1830092689, false, ChatsListSingletonLambda.INSTANCE);
}
