package my.beeline.hub.ui.dashboard.components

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
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowForwardIos
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.dashboard.di.TelcoDashboardComponent
import my.beeline.hub.ui.dashboard.domain.DashboardAction
import my.beeline.hub.ui.dashboard.domain.MobileDashboardServiceType
import my.beeline.hub.ui.dashboard.domain.PricePlanServiceModel
import my.beeline.hub.ui.dashboard.domain.ServiceList
import my.beeline.hub.ui.dashboard.domain.ServiceModel

/**
 * Draws each service of the list as a full-width tile and routes its click to
 * component.onServiceClick with that service's key; showShimmer applies to every tile at once.
 */
@Composable
internal fun DashboardServiceList(
    component: TelcoDashboardComponent,
    list: ServiceList,
    showShimmer: Boolean,
    modifier: Modifier = Modifier,
) {
    // Clipping the column rounds only the outer corners of the first and last tiles, since each
    // tile draws its own square background.
    Column(
        modifier = modifier
            .clip(InitiumTheme.shapes.medium),
    ) {
        list.value.forEachIndexed { index, service ->
            DashboardService(
                onClick = { component.onServiceClick(service.key) },
                service = service,
                modifier = Modifier.fillMaxWidth(),
                showShimmer = showShimmer,
            )
            // The last row gets no divider, so N services yield N-1 dividers and an empty list
            // draws nothing; a transparent divider leaves a 1dp gap through which the column
            // background shows, instead of a drawn line.
            if (index != list.value.lastIndex) {
                Divider(
                    color = Color.Transparent,
                )
            }
        }
    }
}

/**
 * Takes a PricePlanServiceModel, and clicking reports service.key to onClick.
 */
@Composable
internal fun PricePlanDashboardService(
    onClick: (key: DashboardAction) -> Unit,
    service: PricePlanServiceModel,
    showShimmer: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .background(
                color = InitiumTheme.colors.backgroundColors.secondary,
            )
            .clickable(
                onClick = { onClick(service.key) },
            )
            .shimmer(
                enabled = showShimmer,
                shape = RoundedCornerShape(0.dp),
            ),
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(18.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A drawable resource id wins; only when icon is null is the remote image loaded,
                // and with image also null AsyncImage shows nothing but still reserves its 32dp
                // slot.
                service.icon?.let {
                    Image(
                        modifier = Modifier.size(32.dp),
                        painter = painterResource(id = it),
                        contentDescription = null,
                    )
                } ?: AsyncImage(
                    modifier = Modifier
                        .clip(InitiumTheme.shapes.medium)
                        .size(32.dp),
                    model = service.image,
                    contentDescription = null,
                )

                Text(
                    text = service.name,
                    style = InitiumTheme.typography.body1Medium.copy(
                        color = InitiumTheme.colors.textColors.primary,
                    ),
                )
            }

            // The weighted spacer takes all free width, so the arrow stays at the end even when
            // SpaceBetween would leave no gap, and a long name is squeezed before the arrow is.
            Spacer(modifier = Modifier.weight(1f))

            Icon(
                imageVector = Icons.Rounded.ArrowForwardIos,
                modifier = Modifier.size(16.dp),
                contentDescription = null,
                tint = InitiumTheme.colors.textColors.primary,
            )
        }
    }
}

@Composable
private fun DashboardService(
    onClick: () -> Unit,
    service: ServiceModel,
    showShimmer: Boolean,
    modifier: Modifier = Modifier,
) {
    // Same layout as PricePlanDashboardService, but the caller binds the key into onClick, whereas
    // the price plan variant passes its own key back through a DashboardAction callback.
    Box(
        modifier = modifier
            .background(
                color = InitiumTheme.colors.backgroundColors.secondary,
            )
            .clickable(onClick = onClick)
            .shimmer(
                enabled = showShimmer,
                shape = RoundedCornerShape(0.dp),
            ),
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(18.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                service.icon?.let {
                    Image(
                        modifier = Modifier.size(32.dp),
                        painter = painterResource(id = it),
                        contentDescription = null,
                    )
                } ?: AsyncImage(
                    modifier = Modifier
                        .clip(InitiumTheme.shapes.medium)
                        .size(32.dp),
                    model = service.image,
                    contentDescription = null,
                )

                Text(
                    text = service.name,
                    style = InitiumTheme.typography.body1Medium.copy(
                        color = InitiumTheme.colors.textColors.primary,
                    ),
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            Icon(
                imageVector = Icons.Rounded.ArrowForwardIos,
                modifier = Modifier.size(16.dp),
                contentDescription = null,
                tint = InitiumTheme.colors.textColors.primary,
            )
        }
    }
}

/**
 * With icon and image both null, this shows the layout with an empty icon slot.
 */
@Preview
@Composable
private fun PreviewDashboardService() {
    InitiumTheme {
        DashboardService(
            onClick = {},
            service = ServiceModel(
                key = MobileDashboardServiceType.entries.first(),
                name = "Service",
                icon = null,
                image = null,
            ),
            showShimmer = false,
        )
    }
}

@Preview
@Composable
private fun PreviewDashboardServiceShimmer() {
    InitiumTheme {
        DashboardService(
            onClick = {},
            service = ServiceModel(
                key = MobileDashboardServiceType.entries.first(),
                name = "Service",
                icon = null,
                image = null,
            ),
            showShimmer = true,
        )
    }
}

@Preview
@Composable
private fun DashboardServicesPreview() {
    InitiumTheme {
        Column {
            // One tile per service type, to check every key renders in the same tile layout.
            MobileDashboardServiceType.entries.forEach { type ->
                DashboardService(
                    onClick = {},
                    service = ServiceModel(
                        key = type,
                        name = "Service",
                        icon = null,
                        image = null,
                    ),
                    showShimmer = false,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
