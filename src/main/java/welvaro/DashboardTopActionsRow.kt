/*
 * Builds the dashboard's top block. While the collected UI state reports loading it shows a
 * shimmer placeholder; otherwise it shows a row of yellow action tiles followed by a tappable
 * contact-number banner, with CrossfadeComponent animating between the two. A tile tap passes that
 * action and the offer list to the component. A banner tap opens the modal sheet from a coroutine
 * scope remembered for this composition.
 */
package welvaro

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import my.beeline.hub.R
import my.beeline.hub.data.models.weldetec.WeldeTecMainContactNumberBannerResponse
import ui.dashboard.components.CrossfadeComponent
import app.di5.DashboardView
import app.dashboard.DashboardTopActionList
import dashboardstate.TopActionItem
import designsystem.icon.Icon
import app.popup.ModalSheetState
import my.beeline.hub.designsystem.component.shimmer.shimmer
import state.collectAsState
import app.designsystem.text.Text
import theme.AppTheme

// Background of the top action tiles.
val topActionsColor = Color(0xFFFFD600)

@Composable
fun DashboardMainContactNumberBanner(
    response: WeldeTecMainContactNumberBannerResponse?,
    onCallClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A null response or a null message gives empty text, so the banner still renders and stays
    // clickable with only the icon showing.
    val message = response?.message ?: ""
    val decorative2 = AppTheme.colors.decorative.accent
    // The click is on the whole row, so tapping either the text or the icon triggers onCallClick.
    Row(modifier.fillMaxWidth().background(decorative2.surface, RectangleShape).clickable(onClick = onCallClick)) {
        Text(
            text = message,
            modifier = Modifier.weight(1f).padding(start = 16.dp, top = 12.dp, end = 0.dp, bottom = 12.dp),
            color = decorative2.onSurface,
            style = AppTheme.typography.body
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_phone),
            contentDescription = null,
            modifier = Modifier.size(width = 36.dp, height = 48.dp).padding(top = 12.dp, end = 16.dp, bottom = 12.dp),
            tint = decorative2.onSurface
        )
    }
}

@Composable
fun DashboardTopAction(
    onClick: () -> Unit,
    action: TopActionItem,
    modifier: Modifier = Modifier
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Clip comes before background and clickable, so both the yellow fill and the touch ripple
        // follow the medium shape's corners.
        Box(
            Modifier.clip(AppTheme.shapes.medium).fillMaxWidth().background(topActionsColor, RectangleShape).clickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            // Padding is applied before size, so the 28dp image plus 16dp on each side makes the
            // tile 60dp tall.
            Image(
                painter = painterResource(id = action.icon),
                contentDescription = null,
                modifier = Modifier.padding(16.dp).size(28.dp)
            )
        }
        // Names longer than two lines are cut off with an ellipsis.
        Text(
            text = action.name,
            style = AppTheme.typography.caption.copy(textAlign = TextAlign.Center),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
fun DashboardTopActionShimmer(modifier: Modifier = Modifier) {
    Column(modifier.padding(top = 16.dp)) {
        val surfaceOnLevel2 = AppTheme.colors.surfaceOnLevel.base.lvl2
        // The shimmer follows a tile's layout: a block, a 4dp gap matching the column spacing in
        // DashboardTopAction, then a caption bar inset 12dp on each side.
        Box(Modifier.height(56.dp).fillMaxWidth().shimmer(color = surfaceOnLevel2.color))
        Box(Modifier.height(4.dp))
        Box(Modifier.height(16.dp).fillMaxWidth().padding(horizontal = 12.dp).shimmer(color = AppTheme.colors.surfaceOnLevel.base.lvl2.color))
    }
}

@Composable
fun DashboardTopActionsRow(
    component: DashboardView,
    mainContactNumberModalBottomSheetState: ModalSheetState,
    items: OfferList,
    list: DashboardTopActionList,
    response: WeldeTecMainContactNumberBannerResponse?,
    modifier: Modifier = Modifier
) {
    // Only isLoading is read here, and its changes drive the crossfade.
    val state = component.calleNiaViewModel.uiState.collectAsState()
    val coroutineScope = rememberCoroutineScope()

    CrossfadeComponent(state.value.isLoading) { isLoading ->
        Column(modifier) {
            if (isLoading) {
                // One shimmer column stands in for the whole row, not one per action.
                DashboardTopActionShimmer()
            } else {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each tile gets weight 1f, so the tiles share the width equally after the 8dp
                    // gaps. For example, four actions leave three gaps totalling 24dp. An empty
                    // list renders an empty row.
                    list.actions.forEach { action ->
                        DashboardTopAction(
                            onClick = { component.onTopActionClick(action, items) },
                            action = action,
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
                // The banner appears only in the loaded state, below the tiles.
                DashboardMainContactNumberBanner(
                    response = response,
                    onCallClick = {
                        coroutineScope.launch { mainContactNumberModalBottomSheetState.show() }
                    }
                )
            }
        }
    }
}
