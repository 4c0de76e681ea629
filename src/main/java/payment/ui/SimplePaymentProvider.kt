/*
 * Renders one selectable payment provider as a 70dp rounded card. The left side holds a tinted
 * icon, the title, and either the amount or a loading spinner; a radio button sits on the right. A
 * tap on the card and a change on the radio button both call onSelected. The card keeps no
 * selection state of its own, so it changes only when the caller passes a new isSelected. A small
 * icon beside the title calls onRefresh instead.
 */
@file:JvmName("SimplePaymentProvider")

package payment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.controls.InitiumRadioButton
import app.designsystem.progressindicator.CircularProgressIndicator
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import app.money.AmountFormatter
import coil.compose.AsyncImage
import java.math.BigDecimal

@Composable
fun renderProvider(
    imageUrl: String,
    title: String,
    amount: Double,
    isActive: Boolean?,
    isLoading: Boolean,
    isSelected: Boolean,
    onSelected: () -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. clip comes before clickable, so the press ripple stays inside
    // the large shape. padding comes after clickable, so the horizontal padding is part of the
    // tappable area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(70.dp)
            .background(AppTheme.colors.background.defaultColor, AppTheme.shapes.large)
            .clip(AppTheme.shapes.large)
            .clickable(onClick = onSelected)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The left group takes 80% of the card width, and SpaceBetween pushes the radio button to
        // the far end of the remaining space.
        Row(
            modifier = Modifier
                .fillMaxWidth(0.8f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.label.primary)
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(modifier = Modifier) {
                    Text(
                        text = title,
                        color = AppTheme.colors.label.primary,
                        style = AppTheme.typography.subtitle
                    )
                    // Refresh control for a selected provider that is not active
                    if (isSelected && isActive == false && !isLoading) {
                        // isActive is nullable and is compared with false, so a null status hides
                        // the icon just as true does. An ongoing load hides it as well.
                        Image(
                            imageVector = ImageVector.vectorResource(2131231168),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp)
                                .padding(1.dp)
                                .clickable {
                                    // Taps on the 18dp area inside the 1dp padding are handled by
                                    // this inner clickable rather than by the card's, so they
                                    // reach onRefresh and not onSelected.
                                    onRefresh()
                                }
                        )
                    }
                }
                // While isLoading is true, the spinner takes the amount's place, and the amount is
                // formatted only when not loading.
                if (isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(16.dp))
                } else {
                    val formattedAmount = AmountFormatter.formatAmount(BigDecimal(amount))
                    Text(
                        text = "${formattedAmount.value},${formattedAmount.fraction} ₸",
                        color = AppTheme.colors.label.secondary,
                        style = AppTheme.typography.caption
                    )
                }
            }
            Spacer(modifier = Modifier.width(16.dp))
        }
        InitiumRadioButton(
            checked = isSelected,
            onCheckedChange = onSelected
        )

    }
}
