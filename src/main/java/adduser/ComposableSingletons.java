/*
 * Holds the add-user icon content as one composable lambda, created once at class load with
 * ComposableSingletonLambda.INSTANCE as its body.
 */
package adduser;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableSingletons {
    public static final ComposableLambdaImpl addUserContent = new ComposableLambdaImpl(-258364137, false, ComposableSingletonLambda.INSTANCE);
}
