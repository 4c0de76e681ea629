/*
 * Holds the users screen's two icon lambdas as Compose lambda instances. Each is created once at
 * class load, under its own key, and is not tracked.
 */
package app.users;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class UsersScreenSingletons {
    public static final ComposableLambda closeIcon = ComposableLambdaKt.composableLambdaInstance(-409039276, false, UsersCloseIconLambda.INSTANCE);
    public static final ComposableLambda backIcon = ComposableLambdaKt.composableLambdaInstance(-1325184547, false, UsersBackIconLambda.INSTANCE);
}
