/*
 * Renders MovieItem from testMovieItem, passing a lambda that does nothing.
 */
package my.beeline.hub.design.component.showcase.briretec

import androidx.compose.runtime.Composable

internal val movieItemPreview: @Composable () -> Unit = {
    MovieItem(
        testMovieItem,
        {}
    )
}
