/*
 * Composable content for the successful details screen: it fills the available space, applies the
 * padding handed in by the caller, paints the secondary background and places the add-TV content,
 * given the success state and sheet controller, inside.
 */
package my.beeline.hub.ui.weldetec.telbera

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.popup.ModalSheetState
import my.beeline.hub.designsystem.foundation.InitiumTheme

internal class SolsaRixContentLambda(
    private val state: TelbeRaDetailsState.Success,
    private val controller: ModalSheetState
) {
    @Composable
    operator fun invoke(paddingValue: PaddingValues) {
        val mainColors = InitiumTheme.colors
        // Padding comes before background in the modifier chain, so the color covers only the area
        // inside the padding.
        Box(
            modifier = Modifier.fillMaxSize()
                .padding(paddingValue)
                .background(
                    color = mainColors.backgroundColors.secondary,
                    shape = RectangleShape
                )
        ) {
            AddAddTvContent(state, controller)
        }
    }
}
