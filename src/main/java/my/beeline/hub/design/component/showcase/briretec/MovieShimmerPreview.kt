/*
 * Composable lambda that renders one MovieShimmerItem, called without arguments.
 */
package my.beeline.hub.design.component.showcase.briretec

import androidx.compose.runtime.Composable

internal val movieShimmerPreview: @Composable () -> Unit = {
    MovieShimmerItem()
}
