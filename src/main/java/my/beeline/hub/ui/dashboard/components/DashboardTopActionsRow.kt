/*
 * Shows a row of dashboard quick actions. While the loading flag in component.weldeTec's state is
 * true, it shows three shimmer placeholders; otherwise it shows one tile per entry of
 * topActionList. Each tile is an icon box above a caption, and every tile gets an equal share of
 * the row width through weight(1f). A tile click goes through mapNavigation, which picks a
 * weldeTec callback by the action's key and passes serviceList.items only for fixed internet
 * services.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.dashboard.di.DashboardComponent
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.ui.dashboard.domain.DashboardTopAction
import my.beeline.hub.ui.dashboard.domain.DashboardTopActionList
import my.beeline.hub.ui.dashboard.domain.DashboardTopActionType

/**
 * Fill of each tile's icon box; it is applied after clipping, so it follows the theme's medium
 * shape.
 */
val ActionBackgroundColor = Color(0xFFFFD600)

@Composable
fun DashboardTopActionsRow(
    component: DashboardComponent,
    serviceList: ServiceListList,
    topActionList: DashboardTopActionList,
    modifier: Modifier = Modifier
) {
    // The loading flag is read with collectAsStateWithLifecycle, so state changes recompose this
    // row and collection follows the lifecycle; the lambda receives that flag to choose
    // placeholders or tiles.
    CrossfadeComponent(
        component.weldeTec.state.collectAsStateWithLifecycle().value.isLoading
    ) { isLoading ->
        if (isLoading) {
            Row(
                modifier,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Always three placeholders, whatever the number of actions that will follow, each
                // weighted equally to fill the row.
                repeat(3) {
                    DashboardTopActionShimmer(Modifier.weight(1f))
                }
            }
        } else {
            Row(
                modifier,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Equal weights split the width left after the 12 dp gaps; with 300 dp and four
                // actions, 300 − 3×12 = 264, so each tile is 66 dp wide. An empty list leaves an
                // empty row.
                topActionList.list.forEach { action ->
                    DashboardTopAction(
                        onClick = { mapNavigation(action, component, serviceList.items) },
                        modifier = Modifier.weight(1f),
                        action = action
                    )
                }
            }
        }
    }
}

@Composable
internal fun DashboardTopAction(
    onClick: () -> Unit,
    action: DashboardTopAction,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(4.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // clip comes before background and clickable so that both the fill and the click feedback stay
    // inside the rounded shape.
    Box(
        modifier = Modifier
            .clip(InitiumTheme.shapes.medium)
            .fillMaxWidth()
            .background(ActionBackgroundColor)
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        // No content description is set, so screen readers get only the caption text. The 16 dp
        // padding on each side of a 28 dp icon makes the box 60 dp tall.
        Image(
            painter = painterResource(id = action.icon),
            contentDescription = null,
            modifier = Modifier
                .padding(16.dp)
                .size(28.dp)
        )
    }

    // The caption is capped at two lines and ends in an ellipsis when longer.
    Text(
        text = action.name,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        style = InitiumTheme.typography.caption.copy(textAlign = TextAlign.Center)
    )
}

@Composable
@Preview
private fun DashboardTopActionPreview() {
    InitiumTheme {
    }
}

@Composable
internal fun DashboardTopActionShimmer(
    modifier: Modifier = Modifier,
) {
    // The placeholder has a fixed 80 dp height and takes the full width of the slot its caller
    // gives it.
    Box(
        modifier = modifier
            .height(80.dp)
            .fillMaxWidth()
            .shimmer(),
    )
}

@Composable
@Preview
private fun DashboardTopActionShimmerPreview() {
    InitiumTheme {
        // Renders the placeholder at half the available width.
        DashboardTopActionShimmer(Modifier.fillMaxWidth(0.5f))
    }
}

private fun mapNavigation(
    action: DashboardTopAction,
    component: DashboardComponent,
    list: List<OfferData>,
) {
    // Only these three keys navigate; any other key falls into else, and the click does nothing.
    when (action.key) {
        DashboardTopActionType.ORDERS -> component.weldeTec.onOrdersClick()
        DashboardTopActionType.FIXED_INTERNET_SERVICES -> component.weldeTec.onServicesClick(list)
        DashboardTopActionType.PRICE_PLANS -> component.weldeTec.onPricePlanListClick()
        else -> {}
    }
}
