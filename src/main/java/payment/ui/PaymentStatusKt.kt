/*
 * Lays out the top section of a payment result screen in one centered column: header, large status
 * image, title, optional subtitle, an optional bonus card and then caller-supplied content. Theme
 * values are read once at the start and reused below. The bonus card appears only when amount
 * converts to a positive whole number.
 */
@file:JvmName("PaymentStatusKt")

package payment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.partners.paymentstatus.PaymentView
import app.theme.AppTheme

@Composable
public fun showPaymentStatus(
    image: ImageVector,
    title: String,
    subtitle: String?,
    amount: Double?,
    bonusLocale: PaymentView.BonusLocale,
    content: @Composable (ColumnScope.() -> Unit)
): Unit {
    val typography = AppTheme.typography
    val colors = AppTheme.colors
    val shapes = AppTheme.shapes
    val background = colors.background.secondary
    // The background copies the medium shape but sets the bottom corners to zero, so only the top
    // corners are rounded.
    Column(
        modifier = Modifier.fillMaxWidth()
                .background(
                    background,
                    shapes.medium.copy(bottomEnd = CornerSize(0.dp), bottomStart = CornerSize(0.dp))
                )
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 24.dp
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PaymentStatusHeader()
        Spacer(Modifier.height(4.dp))
        Image(
            imageVector = image,
            contentDescription = null,
            modifier = Modifier
                    .size(200.dp)
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = title,
            color = colors.text.titleColor,
            style = typography.title
        )
        // A null subtitle drops both the text and its 8 dp spacer, so no empty gap is left under
        // the title.
        if (subtitle != null) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = subtitle,
                color = colors.text.subtitleColor,
                style = typography.subtitle
            )
        }
        // toInt truncates toward zero: 150.7 gives 150, 0.9 gives 0 and hides the card, and null
        // also maps to 0. The card receives the integer as text, so decimals never reach it.
        val bonus = amount?.toInt() ?: 0
        if (bonus > 0) {
            Spacer(Modifier.height(24.dp))
            showBonus(bonus.toString(), bonusLocale)
        }
        Spacer(Modifier.height(32.dp))
        // Caller content always comes last, 32 dp below the title, subtitle or bonus card, inside
        // the same padded, centered column.
        content()
    }
}
