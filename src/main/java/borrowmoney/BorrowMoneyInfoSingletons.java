/*
 * Holds one shared composable lambda that wraps InfoScreenSingletonLambda, so every user gets the
 * same instance.
 */
package borrowmoney;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class BorrowMoneyInfoSingletons {
    public static final ComposableLambdaImpl singletonLambda = new ComposableLambdaImpl(-514796836, false, InfoScreenSingletonLambda.INSTANCE);
}
