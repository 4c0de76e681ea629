/*
 * Draws a single service row: a lightning icon in a small gray circle, the title, and a trailing
 * chevron, spaced 8 dp apart inside 12 dp of padding. The caller's modifier is applied before the
 * fill and padding, so any size or outer spacing it carries sits outside the colored area.
 */
package tariff.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.designsystem.icons.ChevronDefaultRightOutlinedIcon
import app.theme.AppTheme

/**
 * Setting reverseBackground to true changes the fill from surface level lvl1 to lvl2, and the
 * default false keeps lvl1. RectangleShape means the row draws square corners, so any rounding has
 * to come from the caller's modifier.
 */
@Composable
internal fun PriorityServiceComponent(
    title: String,
    modifier: Modifier,
    reverseBackground: Boolean = false
) {
    Row(
        modifier = modifier
            .background(
                if (reverseBackground) AppTheme.colors.surface.on.defaultColor.lvl2
                else AppTheme.colors.surface.on.defaultColor.lvl1, RectangleShape
            )
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The clip to CircleShape comes before the background, so the 32 dp gray square paints as
        // a circle. The 20 dp icon is centered inside it, leaving (32 - 20) / 2 = 6 dp on each
        // side.
        Box(
            modifier = Modifier.size(32.dp).clip(CircleShape).background(AppTheme.colors.decorative.gray.surface, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // announce only the title.
            Icon(
                modifier = Modifier.size(20.dp),
                painter = painterResource(R.drawable.ic_lightning),
                tint = AppTheme.colors.decorative.gray.onSurface,
                contentDescription = null
            )
        }

        // The weighted title takes the leftover width, so a long title wraps and ellipsizes
        // before the chevron; two lines with an ellipsis bound its height.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.label.primary,
            style = AppTheme.typography.body,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // Zero-width slot; the weighted title keeps the chevron at the end however short the
        // title is.
        Spacer(modifier = Modifier.size(0.dp))
        // Because spacedBy also puts 8 dp on both sides of the zero-width Spacer, the chevron sits
        // 16 dp after the title instead of 8. It shares the title's primary label color.
        Icon(
            painter = ChevronDefaultRightOutlinedIcon.getChevronDefaultRightOutlined(currentComposer),
            tint = AppTheme.colors.label.primary,
            modifier = Modifier.size(20.dp),
            contentDescription = null
        )
    }
}
