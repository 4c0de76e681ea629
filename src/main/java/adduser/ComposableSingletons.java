package adduser;

import composable.ComposableLambda;

/**
 * Holds a shared icon lambda for the add user back button, created once with key -258364137.
 */
public final class ComposableSingletons {
    public static final ComposableLambda addUserContent = new ComposableLambda(-258364137, ComposableSingletonLambda.INSTANCE, false);
}
