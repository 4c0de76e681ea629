/*
 * Draws the body of a bottom sheet as one centred column: a drag handle, an illustration, a title
 * and description, and a single full-width button. All visible text comes from the passed
 * localization object. The button only forwards taps to onClick, so the caller decides what a tap
 * does. Spacing between the blocks is fixed in dp, and the shape and colour come from the caller's
 * modifier chain plus the theme.
 */
package app.dashboard4

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dashboard4.HitterReferralResultDialog.HitterReferralLocalization
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import spacer.SpacerComponent
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import designsystem.icon.Icon as IconComponent

@Composable
fun HitterReferralContent(
    onClick: () -> Unit,
    localization: HitterReferralLocalization,
    modifier: Modifier
) {
    // Only the top corners are rounded by 16 dp. Clip is applied before background so the fill
    // follows that shape. Padding comes after background, so the 16/8 dp inset sits inside the
    // coloured area.
    Column(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp,
                )
            )
            .background(
                color = AppTheme.colors.background.elevatedColor
            )
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Drag handle
        Box(
            modifier = Modifier
                .size(40.dp, 4.dp)
                .clip(CircleShape)
                .background(AppTheme.colors.border.default)
        )
        SpacerComponent(modifier = Modifier.height(24.dp))
        // The null contentDescription marks the illustration as decorative for accessibility
        // services. Its width is fixed at 160 dp.
        IconComponent(
            painter = painterResource(2131231715),
            contentDescription = null,
            modifier = Modifier.width(160.dp),
        )
        SpacerComponent(modifier = Modifier.height(24.dp))
        // This inner padding adds to the outer 16 dp, so the text wraps 32 dp from the sheet edge
        // while the button sits 16 dp in. spacedBy puts 8 dp between the title and the
        // description.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                style = AppTheme.typography.title,
                text = localization.title,
                textAlign = TextAlign.Center
            )
            Text(
                style = AppTheme.typography.body,
                text = localization.description,
                color = AppTheme.colors.label.secondary,
                textAlign = TextAlign.Center
            )
        }
        SpacerComponent(modifier = Modifier.height(32.dp))
        InitiumStandardButton(
            text = localization.btnTitle,
            modifier = Modifier.fillMaxWidth(),
            onClick = onClick
        )
        // This bottom gap stacks with the outer column's 8 dp vertical padding, giving 24 dp below
        // the button.
        SpacerComponent(modifier = Modifier.height(16.dp))
    }
}
