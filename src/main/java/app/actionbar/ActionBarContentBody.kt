/*
 * Renders a full-width row of equal-width quick-action buttons from a list of button descriptions,
 * each drawn as an icon button with its title below. ActionBarContentBody walks the list and emits
 * one QuickButton per entry, with a spacer between neighbours. QuickButton draws a 56dp button
 * holding a tinted 28dp remote image, then a 4dp gap and the text. A click passes the button and
 * its title to the caller's onClick, and isUnlimited enables or disables every button at once.
 */
package app.actionbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import app.theme.AppTheme
import coil.compose.AsyncImage
import my.beeline.hub.coredata.models.ImmutableList
import my.beeline.hub.data.models.velviVia.actionbar.ButtonInfo
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun ActionBarContentBody(
    buttons: ImmutableList<ButtonInfo>,
    isUnlimited: Boolean,
    onClick: (ButtonInfo, String?) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        val items = buttons.value
        // Shows an empty padded row when the list value is null or has no items.
        if (!items.isNullOrEmpty()) {
            items.forEachIndexed { index, button ->
                QuickButton(
                    modifier = Modifier.weight(1f),
                    text = button.title,
                    imageUrl = button.imageUrl,
                    onClick = remember(button) { { onClick(button, button.title) } },
                    isUnlimited = isUnlimited
                )
                // Puts gaps only between buttons: with three items, spacers follow indexes 0 and
                // 1, giving two 12dp gaps.
                if (index != items.size - 1) {
                    Spacer(modifier = Modifier.width(12.dp))
                }
            }
        }
    }
}

@Composable
private fun QuickButton(
    modifier: Modifier,
    text: String,
    imageUrl: String,
    isUnlimited: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A false isUnlimited disables the button, so the click lambda is not run.
        InitiumButton(
            modifier = Modifier.size(56.dp),
            onClick = onClick,
            enabled = isUnlimited,
            border = null,
            shape = AppTheme.shapes.medium,
            colors = InitiumButtonDefaults.Colors.primary(),
            content = {
                AsyncImage(
                    modifier = Modifier.size(28.dp),
                    colorFilter = ColorFilter.tint(InitiumTheme.colors.textColors.primary),
                    model = imageUrl,
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
            }
        )
        Spacer(modifier = Modifier.size(4.dp))
        Text(
            text = text,
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.label.primary
        )
    }
}
