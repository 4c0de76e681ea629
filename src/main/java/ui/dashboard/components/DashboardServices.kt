/*
 * Draws dashboard service rows: a leading picture, a name, and a right-aligned chevron on a
 * level-two surface background. DashboardServiceList stacks one DashboardService per entry of a
 * ServiceList and sends each click to component.onServiceClick with that entry. It passes its
 * isEnabled flag to every row's shimmer. PricePlanDashboardService draws the same row layout for a
 * PricePlanServiceModel. It picks between a local resource and a remote image for the picture and
 * hands the clicked model back to its caller.
 */
package ui.dashboard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dashboard.PricePlanServiceModel
import app.dashboard.ServiceList
import app.dashboard.ServiceModel
import my.beeline.hub.ui.dashboard.di.DashboardComponent
import app.designsystem.icons.ChevronDefaultRightOutlinedIcon
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import coil.compose.AsyncImage
import designsystem.icon.Icon
import my.beeline.hub.designsystem.component.shimmer.shimmer
import ui.divider.Divider

/**
 * isEnabled reaches only the shimmer modifier. The clickable is attached either way, so taps still
 * fire onClick while the shimmer is on. Each row uses a zero-radius shape, so the list's outer
 * clip alone sets the rounded corners.
 */
@Suppress("LongParameterList")
@Composable
fun DashboardService(onClick: () -> Unit, service: ServiceModel, isEnabled: Boolean, modifier: Modifier = Modifier) {
    val surface = AppTheme.colors.surface.on.defaultColor
    Box(
        modifier = modifier
            .background(color = surface.lvl2)
            .clickable(onClick = onClick)
            .shimmer(enabled = isEnabled, shape = RoundedCornerShape(0))
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(18.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A service without an icon gets no Icon at all. Its name then starts right at the
                // row's 16 dp padding, with no 18 dp gap.
                service.icon?.let {
                    Icon(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp)
                    )
                }
                Text(
                    text = service.name,
                    style = AppTheme.typography.labelRegularM.copy(color = AppTheme.colors.label.primary)
                )
            }
            // The weighted spacer takes all leftover width, which pushes the chevron to the far
            // right however long the name is.
            Spacer(Modifier.weight(1f))
            Icon(
                painter = ChevronDefaultRightOutlinedIcon.getChevronDefaultRightOutlined(currentComposer),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppTheme.colors.label.primary
            )
        }
    }
}


@Composable
fun DashboardServiceList(
    component: DashboardComponent,
    services: ServiceList,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // The clip goes on the whole column, not on each row. Only the top corners of the first row
    // and the bottom corners of the last row come out rounded.
    Column(
        modifier = modifier
            .clip(AppTheme.shapes.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each row's click lambda captures its own service, so a tap always reports the entry that
        // was drawn.
        services.services.forEachIndexed { index, service ->
            DashboardService(
                onClick = { component.onServiceClick(service) },
                service = service,
                isEnabled = isEnabled,
                modifier = Modifier.fillMaxWidth()
            )
            // Gaps go only between rows, never after the last one. Three services give dividers
            // after indices 0 and 1. An empty list draws nothing.
            if (index != services.services.size - 1) {
                // The divider is transparent, so its space shows the clipped column's background
                // between rows rather than a visible line.
                Divider(color = Color.Transparent)
            }
        }
    }
}

/**
 * The click callback receives the service model itself rather than a no-argument lambda, so one
 * handler can serve many rows.
 */
@Composable
fun PricePlanDashboardService(
    onClick: (PricePlanServiceModel) -> Unit,
    service: PricePlanServiceModel,
    modifier: Modifier = Modifier
) {
    // Same surface colour as DashboardService, so both kinds of row look alike when mixed.
    val surface = AppTheme.colors.surface.on.defaultColor
    Box(
        modifier = modifier
            .background(color = surface.lvl2)
            .clickable(onClick = { onClick(service) })
            .shimmer(enabled = false, shape = RoundedCornerShape(0))
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(18.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Local icon resource first, remote image as fallback
                service.icon?.let {
                    // Image is used instead of Icon, so no tint is applied to the local picture.
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp)
                    )
                } ?: run {
                    // The remote picture is clipped to the theme's medium shape and sized to 32
                    // dp, matching the local icon's footprint.
                    AsyncImage(
                        model = service.image,
                        contentDescription = null,
                        modifier = Modifier
                            .clip(AppTheme.shapes.medium)
                            .size(32.dp)
                    )
                }
                Text(
                    text = service.name,
                    style = AppTheme.typography.labelRegularM.copy(
                        color = AppTheme.colors.label.primary
                    )
                )
            }
            // As in DashboardService, the weighted spacer pins the chevron to the right edge.
            Spacer(Modifier.weight(1f))
            Icon(
                painter = ChevronDefaultRightOutlinedIcon.getChevronDefaultRightOutlined(currentComposer),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppTheme.colors.label.primary
            )
        }
    }
}
