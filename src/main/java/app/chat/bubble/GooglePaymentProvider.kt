/*
 * Draws one selectable payment-method row inside a 70dp-high rounded card: a 24dp image loaded
 * from a URL, a label, and a radio button at the far end. The caller owns the selection state.
 * Tapping the card and tapping the radio button both call the same onClick, so the caller alone
 * decides how selected changes.
 */
package app.chat.bubble

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.theme.AppTheme
import coil.compose.AsyncImage
import my.beeline.hub.designsystem.component.controls.InitiumRadioButton

@Composable
fun GooglePaymentProvider(
    imageUrl: String,
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The background is painted with the shape before clip, and clip comes before clickable so the
    // press ripple stays inside the rounded corners. Padding comes after clickable, so the padded
    // margins are tappable too.
    Row(
        modifier
            .fillMaxWidth()
            .height(70.dp)
            .background(AppTheme.colors.background.defaultColor, AppTheme.shapes.large)
            .clip(AppTheme.shapes.large)
            .clickable(onClick = onClick)
            .padding(start = 14.dp, end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The inner row keeps the image and label together at the start, while SpaceBetween on the
        // outer row pushes the radio button to the end.
        Row(
            Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(Modifier.width(6.dp))
            Text(
                text = text,
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.body
            )
            // This trailing spacer keeps a 16dp gap between the label and the radio button.
            Spacer(Modifier.width(16.dp))
        }
        // The radio button reports taps through the same onClick as the card, and its checked
        // state only mirrors selected.
        InitiumRadioButton(
            checked = selected,
            onCheckedChange = onClick,
        )
    }
}
