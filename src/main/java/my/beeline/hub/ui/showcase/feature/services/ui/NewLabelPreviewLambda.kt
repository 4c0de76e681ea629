/*
 * Holds a ready composable lambda that draws a NewLabel with fixed text.
 */
package my.beeline.hub.ui.showcase.feature.services.ui

import androidx.compose.runtime.Composable

internal class NewLabelPreviewLambda {
    companion object {
        val instance: @Composable () -> Unit = {
            NewLabel(text = "Новое")
        }
    }
}
