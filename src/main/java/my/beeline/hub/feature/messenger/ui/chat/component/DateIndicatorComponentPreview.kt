/*
 * Shows DateIndicatorComponent four times, 8 dp apart in a padded column, for the preview tooling.
 */
package my.beeline.hub.feature.messenger.ui.chat.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@CombinedPreviews
@Composable
private fun DateIndicatorComponentPreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each date is passed in as a ready-made string, so two numeric dates sit beside two
        // Russian relative-day words to compare label widths.
        DateIndicatorComponent(date = "12.12.2020")
        DateIndicatorComponent(date = "12.12.2023")
        DateIndicatorComponent(date = "Вчера")
        DateIndicatorComponent(date = "Сегодня")
    }
}
