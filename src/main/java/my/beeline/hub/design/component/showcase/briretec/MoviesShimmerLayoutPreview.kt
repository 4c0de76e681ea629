/*
 * Composable lambda that renders MoviesShimmerLayout, called without any arguments.
 */
package my.beeline.hub.design.component.showcase.briretec

import androidx.compose.runtime.Composable

internal val moviesShimmerLayoutPreview: @Composable () -> Unit = {
    MoviesShimmerLayout()
}
