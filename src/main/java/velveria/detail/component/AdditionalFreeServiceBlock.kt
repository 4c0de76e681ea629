/*
 * Shows a heading above a grouped list of free services, one Service row for each SuperPower, with
 * dividers between rows. Null title, description or icon URL values are replaced by empty strings
 * before they reach Service. The list container is clipped to the theme's container shape so the
 * rows look like one block. Service draws the icon, title, description and a trailing chevron. It
 * has no click handling of its own.
 */
package velveria.detail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import designsystem.icon.Icon
import app.designsystem.icons.ChevronDefaultRightOutlinedIcon
import app.designsystem.text.Text
import app.design.component.ImageComponent
import theme.AppTheme
import kotlinx.collections.immutable.ImmutableList
import ui.divider.Divider
import my.beeline.hub.data.models.superpower.SuperPower

/**
 * Composable that displays an additional free service block
 * @param header for section
 * @param serviceList ImmutableList<SuperPower> that containes additional free services
 * @param modifier for this section
 */
@Composable
fun AdditionalFreeServiceBlock(
    header: String,
    serviceList: ImmutableList<SuperPower>,
    modifier: Modifier = Modifier
) {
    // The 16 dp spacing applies only between the heading and the service group.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = header,
            style = AppTheme.typography.heading
        )
        // Rows use a rectangular background, so clipping here rounds only the outer corners of the
        // whole group.
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .clip(AppTheme.shapes.container)
                .fillMaxWidth()
        ) {
            // The index is needed to spot the last item; with 3 services, dividers follow indices
            // 0 and 1, giving 2. An empty list leaves an empty container under the heading.
            serviceList.forEachIndexed { index, service ->
                Service(
                    header = service.title.orEmpty(),
                    desc = service.description.orEmpty(),
                    logo = service.iconUrl.orEmpty(),
                )
                // No divider after the last service
                if (index != serviceList.lastIndex) {
                    Divider(thickness = 1.dp, color = Y0.M_2.i)
                }
            }
        }
    }
}

@Composable
fun Service(
    header: String,
    desc: String,
    logo: String,
    modifier: Modifier = Modifier
) {
    // The background comes before the padding, so it also fills the 16 by 12 dp padded area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colors.background.defaultColor,
                shape = RectangleShape
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        ImageComponent(
            url = logo,
            modifier = Modifier
                .clip(CircleShape)
                .size(40.dp)
        )
        // weight(1f) gives the text column all width between the 40 dp image and the chevron, so
        // long text wraps instead of pushing the chevron away.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(2.dp),
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = header,
                style = AppTheme.typography.title
            )
            Text(
                text = desc,
                style = AppTheme.typography.body.copy(color = AppTheme.colors.label.secondary)
            )
        }
        // A null contentDescription marks the chevron as decorative for accessibility services.
        Icon(
            tint = AppTheme.colors.label.primary,
            painter = ChevronDefaultRightOutlinedIcon(),
            contentDescription = null
        )
    }
}
