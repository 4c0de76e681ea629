/*
 * Draws a plan option card as a full-width column on the level-one surface colour. It shows a
 * header built from the option and view model, followed by the body, whose layout depends on the
 * expanded flag passed in at construction.
 */
package app.fmc.constructor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.fmc.constructor2.cardHeader
import localization.Translator
import my.beeline.hub.designsystem.foundation.InitiumTheme

internal class ExpandableCardContent(
    private val state: PlanOption,
    private val viewModel: FmcConstructorViewModel,
    private val service: Translator,
    private val expanded: Boolean,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = InitiumTheme.colors.surface.lvl1.default.color,
                    shape = RectangleShape,
                ),
            horizontalAlignment = Alignment.Start,
        ) {
            // The header comes first so it sits at the top of the column, and it gets only the
            // option and view model, not the translator or expanded flag.
            cardHeader(
                itemState = state,
                viewModel = viewModel,
            )

            cardContent(service, expanded, state, viewModel)
        }
    }
}
