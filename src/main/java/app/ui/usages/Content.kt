/*
 * Builds the body of the no-payment bottom sheet: a drag handle, an illustration, a title and
 * description taken from the given Localization, and a row of two equal-width buttons. It holds no
 * state. All text and both click actions come from the parameters, so the host decides what each
 * button does.
 */
package app.ui.usages

import app.designsystem.illustrations.PaymentErrorIllustration
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun Content(
    localization: NoPaymentDialog.Localization,
    onPositive: () -> Unit,
    onNegative: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clip comes before the background, so the fill is cut to the rounded top corners. The
    // 16dp horizontal padding comes after the background, so the inset sits inside the coloured
    // area.
    Column(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    topStart = 12.dp,
                    topEnd = 12.dp
                )
            )
            .fillMaxWidth()
            .background(color = AppTheme.colors.background.defaultColor)
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drag handle of the sheet
        Box(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            // This is a 40x4dp pill. Clipping to CircleShape before the background gives it
            // rounded ends.
            Spacer(
                modifier = Modifier
                    .size(width = 40.dp, height = 4.dp)
                    .clip(CircleShape)
                    .background(color = AppTheme.colors.border.default)
            )
        }
        // A null contentDescription marks the image as decorative. The top padding is applied
        // inside the 140dp size, so the painter gets 140 - 16 = 124dp of height.
        Image(
            painter = PaymentErrorIllustration.getPaymentError(currentComposer),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .size(140.dp)
                .padding(top = 16.dp)
        )
        // The title and description are centred inside their own text bounds, and the column
        // centres them horizontally.
        Text(
            text = localization.title,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = localization.description,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )
        // A fixed 54dp gap separates the text block from the buttons.
        Spacer(modifier = Modifier.height(54.dp))
        // Both buttons have weight 1f, so they split the row width minus the 16dp gap evenly. For
        // example, 328dp of width gives each button 156dp.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The negative action comes first and uses text-button colours. The positive button
            // keeps the default colours, so it is the emphasised choice.
            InitiumStandardButton(
                modifier = Modifier.weight(1f),
                text = localization.negative,
                onClick = onNegative,
                colors = InitiumButtonDefaults.Colors.textButton()
            )
            InitiumStandardButton(
                modifier = Modifier.weight(1f),
                text = localization.positive,
                onClick = onPositive
            )
        }
        // This adds bottom spacing under the button row.
        Spacer(modifier = Modifier.height(16.dp))
    }

}
