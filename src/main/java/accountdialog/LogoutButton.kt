/*
 * Draws the logout entry at the foot of the accounts list: an 8dp strip in the primary background
 * color as a separator, then a row holding the label in the negative text color. Only the text is
 * clickable, not the whole row.
 */
package accountdialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

class LogoutButton(
    val label: String,
    val onLogout: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Padding is applied before height and background, so the spacer is 24dp tall but only its
        // bottom 8dp is colored.
        Spacer(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .height(8.dp)
                .background(InitiumTheme.colors.backgroundColors.primary),
        )
        Row(modifier = Modifier.fillMaxWidth()) {
            // The order is clip, then clickable, then padding. The ripple is bounded by the 4dp
            // rounded shape and covers the 16dp padding too, so the touch target is larger than
            // the text itself.
            Text(
                text = label,
                textAlign = TextAlign.Companion.Start,
                style = InitiumTheme.typography.h1,
                color = InitiumTheme.colors.textColors.negative,
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = onLogout)
                    .padding(horizontal = 16.dp, vertical = 16.dp),
            )
        }
    }

}
