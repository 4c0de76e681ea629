/*
 * Renders MoviesLayout from testMoviesItem, passing a lambda that does nothing.
 */
package my.beeline.hub.design.component.showcase.briretec

import androidx.compose.runtime.Composable

internal val moviesLayoutWithDataPreview: @Composable () -> Unit = {
    MoviesLayout(
        testMoviesItem,
        {}
    )
}
