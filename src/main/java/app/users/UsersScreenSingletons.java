package app.users;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Shared composable lambdas for the users screen, built once so recompositions reuse the same
 * instances.
 */
public final class UsersScreenSingletons {
    public static final ComposableLambda topBarLambda = new ComposableLambda(-409039276, UsersScreenSingletonsLambda1.INSTANCE, false);
    public static final ComposableLambda contentLambda = new ComposableLambda(-1325184547, UsersScreenSingletonsLambda2.INSTANCE, false);
}
