/*
 * Holds one shared composable lambda for start content that draws nothing.
 */
package my.beeline.hub.feature.buynumber.start

import androidx.compose.runtime.Composable

internal object StartScreenContentLambda {

    val instance: @Composable () -> Unit = {}
}
