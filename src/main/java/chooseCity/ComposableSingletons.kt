package chooseCity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Shared composable lambdas created once, each keyed by the same number its trace event uses.
 */
object ComposableSingletons {
    @JvmField
    val crossIcon: ComposableLambda = composableLambdaInstance(1643681953, false, body { ComposableLambdaA() })

    @JvmField
    val backIcon: ComposableLambda = composableLambdaInstance(1867580152, false, body { ComposableLambdaB() })

    @JvmField
    val searchIcon: ComposableLambda = composableLambdaInstance(1948951307, false, body { ComposableLambdaC() })

    @JvmField
    val topBarActions: ComposableLambda = composableLambdaInstance(467887307, false, TopAppBarIconLambda)

    // The icon objects implement a composable function type, which the Compose compiler gives no
    // (Composer, Int) bridge that a ComposableLambda can call: each one runs in a composable lambda.
    private fun body(content: @Composable () -> Unit): Any = content
}
