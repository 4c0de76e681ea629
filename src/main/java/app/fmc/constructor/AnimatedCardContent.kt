/*
 * Renders one plan option's body inside an animated-visibility scope as a full-width column on the
 * level-one surface colour. The column is filled by the content function that matches the option's
 * runtime type. The option, translator and view model are fixed at construction, and invoke has to
 * be called from a composition with an AnimatedVisibilityScope receiver.
 */
package app.fmc.constructor

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import localization.Translator
import my.beeline.hub.designsystem.foundation.InitiumTheme

internal class AnimatedCardContent(
    private val state: PlanOption,
    private val service: Translator,
    private val viewModel: FmcConstructorViewModel,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = InitiumTheme.colors.surface.lvl1.default.color,
                    shape = RectangleShape,
                ),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each branch receives the option smart-cast to its subtype, together with the same
            // translator and view model.
            when (state) {
                is HomeInternetItem -> homeInternetContent(service, state, viewModel)
                is MobileConnectionItem -> mobileConnectionContent(service, state, viewModel)
                is HomeTvItem -> homeTvContent(service, state, viewModel)
            }
        }
    }
}
