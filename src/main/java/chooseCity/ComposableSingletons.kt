package chooseCity

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Shared composable lambdas created once, each keyed by the same number its trace event uses.
 */
object ComposableSingletons {
    @JvmField
    val crossIcon: ComposableLambda = composableLambdaInstance(1643681953, false, ComposableLambdaA)

    @JvmField
    val backIcon: ComposableLambda = composableLambdaInstance(1867580152, false, ComposableLambdaB)

    @JvmField
    val searchIcon: ComposableLambda = composableLambdaInstance(1948951307, false, ComposableLambdaC)

    @JvmField
    val topBarActions: ComposableLambda = composableLambdaInstance(467887307, false, TopAppBarIconLambda)
}
