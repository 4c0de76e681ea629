/*
 * Holds a composable lambda that renders AgeMovieTag labelled "18+".
 */
package my.beeline.hub.design.component.showcase.briretec

import androidx.compose.runtime.Composable

internal val ageMovieTagPreview: @Composable () -> Unit = {
    AgeMovieTag(
        "18+",
    )
}
