/*
 * Renders every entry of tutorialSteps as a column of tooltips, one per TutorialData, spaced 16dp
 * apart inside 16dp of outer padding.
 */
package my.beeline.hub.designsystem.component.tooltip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun TutorialListContent() {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Arguments are passed by position, so their order must match InitiumTooltip's parameter
        // list; cornerRadius and contentPadding from TutorialData are not passed, and each tooltip
        // adds its own 16dp padding.
        tutorialSteps.forEach { data ->
            // Both tooltip actions do nothing here
            InitiumTooltip(
                {},
                {},
                data.tutorialStep,
                data.tooltipGravity,
                Modifier.padding(16.dp),
                data.title,
                data.subtitle,
                data.skipButtonText,
                data.isIconCloseShow
            )
        }
    }
}
