/*
 * Holds three shared composable lambdas for the new chat screen, each wrapping a singleton block
 * under a fixed key, with tracking turned off.
 */
package newchat;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class NewChatComposables {
    public static final ComposableLambdaImpl iconLambda = new ComposableLambdaImpl(1556228366, false, IconLambda.INSTANCE);
    public static final ComposableLambdaImpl titleLambda = new ComposableLambdaImpl(1204205479, false, TitleLambda.INSTANCE);
    public static final ComposableLambdaImpl searchFieldLambda = new ComposableLambdaImpl(-285856303, false, SearchFieldLambda.INSTANCE);
}
