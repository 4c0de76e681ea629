/*
 * Draws the JalleVio promo card as a clickable Card with a fixed background colour. It hosts
 * OpenJalleVioContent and passes it the same state and click handler.
 */
package app.jallevio.ui

import Y0.M_2
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.cards.Card
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Fixed colours shared with ButtonContent and OpenJalleVioContent; changing one alters all three
 * places.
 */
val cardColor = Color(0xFF231F20)
val titleColor = Color(0xFF10083F)
val iconColor = Color(0xFFCBC9D9)

@Composable
fun OpenJalleVio(
    state: OpenJalleVioContract.State,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier.clickable(onClick = onClick),
        shape = InitiumTheme.shapes.medium,
        backgroundColor = cardColor,
        contentColor = M_2.i,
    ) {
        // One onClick serves both the whole card and the inner button, so either tap reaches the
        // same handler. The content object is built and invoked again on each recomposition.
        OpenJalleVioContent(
            state = state,
            onClick = onClick
        )()
    }
}
