/*
 * Renders one saved payment card as a full-width tappable row with a card icon, a label and a
 * radio button. The caller owns the selection state and the click handler, and the same onClick
 * fires whether the surface or the radio button is pressed.
 */
package payment.topup.composable

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import designsystem.icon.Icon
import app.designsystem.icons.CardOutlinedIcon
import app.designsystem.icons.CardPlusOutlinedIcon
import app.designsystem.text.Text
import app.ui.surface.ClickableSurface
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.RectangleShape
import theme.AppTheme
import paymentcard.PaymentCardModel
import paymentcard.PaymentIcon

@Composable
internal fun CardPaymentOption(
    model: PaymentCardModel,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    ClickableSurface(
        onClick = onClick,
        modifier = modifier,
        shape = RectangleShape,
    ) {
        val labels = AppTheme.colors.label

        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only cards whose icon is PaymentIcon.ADD_CARD get the card-with-plus glyph; every
            // other icon value falls back to the plain outlined card.
            Icon(
                painter = (if (model.icon == PaymentIcon.ADD_CARD) CardPlusOutlinedIcon.getCardPlusOutlined(currentComposer) else CardOutlinedIcon.getCardOutlined(currentComposer)),
                modifier = Modifier.Companion.size(24.dp),
                contentDescription = null,
            )

            // The masked card number is shown when present, and a null panMasked shows the model's
            // name instead. weight(1f) gives the label the leftover width, which keeps the radio
            // button at the row's end.
            Text(
                text = model.panMasked ?: model.name,
                modifier = Modifier.padding(horizontal = 16.dp).weight(1f),
                style = AppTheme.typography.body,
                color = labels.primary,
            )

            RadioButton(
                selected = selected,
                onClick = onClick,
            )
        }
    }
}
