package chooseCity

import L0.b_2

/**
 * Shared composable lambdas created once, each keyed by the same number its trace event uses.
 */
object ComposableSingletons {
    @JvmField
    val crossIcon: b_2 = b_2(1643681953, ComposableLambdaA, false)

    @JvmField
    val backIcon: b_2 = b_2(1867580152, ComposableLambdaB, false)

    @JvmField
    val searchIcon: b_2 = b_2(1948951307, ComposableLambdaC, false)

    @JvmField
    val topBarActions: b_2 = b_2(467887307, TopAppBarIconLambda, false)
}
