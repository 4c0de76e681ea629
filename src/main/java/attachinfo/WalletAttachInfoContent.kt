/*
 * Lays out the attach info sheet from a ready-made state: every string and list comes from
 * AttachInfoStateProvider.State, and the single callback, onDismiss, is wired to the closing
 * button.
 */
package attachinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import theme.AppTheme

/**
 * The attach info sheet's body: its title, the numbered steps, the advantages under their title,
 * and the button that closes the sheet.
 */
@Composable
internal fun WalletAttachInfoContent(
    state: AttachInfoStateProvider.State,
    onDismiss: () -> Unit,
) {
    // The 8 dp spacing gives every child the same gap, and the 16 dp padding frames the whole
    // column.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = state.title, color = AppTheme.colors.label.primary, style = AppTheme.typography.headline)
        // One card per info item, in list order; an empty list puts the title directly above the
        // advantages title.
        state.infoItems.forEach { AttachInfoCard(number = it.number, title = it.title) }
        Text(text = state.advantagesTitle, color = AppTheme.colors.label.primary, style = AppTheme.typography.title)
        state.advantages.forEach { AttachAdvantageCard(title = it) }
        InitiumStandardButton(text = state.buttonLabel, onClick = onDismiss, modifier = Modifier.fillMaxWidth())
    }
}
