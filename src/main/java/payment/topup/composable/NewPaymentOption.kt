/*
 * Renders the row for adding a new payment method: a card-plus icon, a title above a description,
 * and a trailing plus icon, all inside one tappable rectangular surface. It holds no state of its
 * own. The caller supplies the texts and the click handler. The icons have no content description
 * or click of their own, so the whole row is the single touch target.
 */
package payment.topup.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import designsystem.icon.Icon
import app.designsystem.icons.CardPlusOutlinedIcon
import app.designsystem.icons.PlusDefaultOutlinedIcon
import app.designsystem.text.Text
import app.ui.surface.ClickableSurface
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.RectangleShape
import theme.AppTheme

@Composable
internal fun NewPaymentOption(
    onClick: () -> Unit,
    title: String,
    description: String,
    modifier: Modifier,
) {
    ClickableSurface(
        onClick = onClick,
        modifier = modifier,
        shape = RectangleShape,
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = CardPlusOutlinedIcon.getCardPlusOutlined(currentComposer),
                modifier = Modifier.size(24.dp),
                contentDescription = null,
            )

            // weight(1f) makes the text column take the width left between the two 24dp icons,
            // which pushes the plus icon to the far end. A 2dp gap separates the title from the
            // description.
            Column(
                modifier = Modifier.padding(horizontal = 16.dp).weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title,
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.label.primary,
                )
                // The secondary label color and paragraph style set the description apart from the
                // title, which uses the primary color and body style.
                Text(
                    text = description,
                    style = AppTheme.typography.paragraph,
                    color = AppTheme.colors.label.secondary,
                )
            }

            Icon(
                painter = PlusDefaultOutlinedIcon.getPlusDefaultOutlined(currentComposer),
                modifier = Modifier.size(24.dp),
                contentDescription = null,
            )
        }
    }
}
