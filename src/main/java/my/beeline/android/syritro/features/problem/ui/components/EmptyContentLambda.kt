package my.beeline.android.syritro.features.problem.ui.components

import androidx.compose.runtime.Composable

/**
 * Holds one shared no-op composable for slots that must be filled but show nothing.
 */
object EmptyContentLambda {

    // Composable slot that draws nothing
    internal val lambda2: @Composable () -> Unit = {}
}
