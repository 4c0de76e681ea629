package borrowmoney;

import L0.b_2;

/**
 * Holds a single shared composable lambda so it is created only once.
 */
public final class BorrowMoneyInfoSingletons {
    public static final b_2 singletonLambda = new b_2(-514796836, InfoScreenSingletonLambda.INSTANCE, false);
}
