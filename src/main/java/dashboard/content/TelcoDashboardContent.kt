/*
 * Draws a telecom dashboard panel as a column with rounded top corners, built from the state held
 * by the given component. A row of three equal action buttons comes first, followed by sections
 * for special offers, notifications, tariff, priority service and services; each section appears
 * only when its data is present. Some clicks go straight to the component's handlers, while others
 * are wrapped in a DelegatedAction and passed up through onClick. TelcoTopActions draws one square
 * tile with an icon and a caption of up to two lines below it.
 */
package dashboard.content

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import designsystem.icon.Icon
import app.designsystem.text.Text
import app.di5.DashboardView
import app.icons.DashboardIconProvider
import my.beeline.hub.ui.dashboard.di.DashboardComponent
import app.state.getAsState
import app.screens.DelegatedAction
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.icons.TrophyOutlined
import tariff.component.PriorityServiceComponent as TariffPriorityServiceComponent
import theme.AppTheme
import ui.dashboard.components.DashboardNotificationSection
import ui.dashboard.components.DashboardServices
import ui.dashboard.components.DashboardTariffBlock
import ui.dashboard.components.SpecialOfferSection

/**
 * Stored as a Float and turned into dp where used, so 4f becomes a 4.dp gap between a button's
 * tile and its caption.
 */
val gapDp = 4f

@Composable
internal fun TelcoDashboardContent(
    parentComponent: DashboardView,
    component: DashboardComponent,
    onClick: (DelegatedAction) -> Unit,
    modifier: Modifier,
) {
    // Clipping comes before the background, so only the top corners are rounded. The vertical
    // padding sits inside the surface, and sections are 16dp apart.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .fillMaxWidth()
            .background(
                color = InitiumTheme.colors.background.surface.primary.color,
                shape = RectangleShape,
            )
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        val state = component.state.getAsState()
        // Content can be null. Each section below reads it with safe calls, so the panel still
        // draws when content is absent.
        val content =  state.value.content

        // Each of the three buttons takes weight 1f, so they get equal shares of the row width
        // left after the two 6dp gaps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TelcoTopActions(
                component::onTariffClick,
                s = content?.tariffButtonText ?: "",
                buttonIcon = DashboardIconProvider.tariffIcon(),
                modifier = Modifier.weight(1f),
            )
            TelcoTopActions(
                component::onGalravelClick,
                s = content?.galravelButtonText ?: "",
                buttonIcon = DashboardIconProvider.galravelIcon(),
                modifier = Modifier.weight(1f),
            )
            TelcoTopActions(
                component::onRewardsClick,
                s = content?.rewardsButtonText ?: "",
                buttonIcon = TrophyOutlined,
                modifier = Modifier.weight(1f),
            )
        }

        val specialOffers = content?.specialOffers
        // Special offers stay hidden while the state is loading, even if offers are already
        // present.
        if (!state.value.isLoading && specialOffers != null) {
            SpecialOfferSection(
                specialOffers,
                onClick = component::onSpecialOfferClick,
                modifier = Modifier.fillMaxWidth().animateContentSize()
            )
        }

        val notifications = state.value.notificationList
        if (notifications != null) {
            DashboardNotificationSection(
                { action, _ -> onClick(action) },
                notifications, modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .animateContentSize()
            )
        }
        val tariff = state.value.tariffModel
        if (tariff != null) {
            // The block adds 16dp of top padding on top of the column's 16dp spacing, leaving a
            // 32dp gap above the tariff.
            DashboardTariffBlock(
                parentComponent,
                tariff,
                modifier = Modifier
                    .animateContentSize()
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                { onClick(it) },
                component::onTariffSpecClick,
            )
        }

        content?.priorityService?.let { priorityService ->
            if (priorityService.isAvailable == true) {
                // Without a title the priority service is not shown
                val title = priorityService.title ?: return@let
                // Padding comes before clickable, so the 16dp side margins are outside the click
                // area.
                TariffPriorityServiceComponent(
                    title, modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .clickable { onClick(DelegatedAction.OpenPriorityService) },
                )
            }
        }
        val services = content?.serviceList?.services
        // A non-empty services list means content and serviceList are both non-null, which is what
        // makes the !! on serviceList hold.
        if (!(services.isNullOrEmpty())) {
            DashboardServices(
                component,
                content?.serviceList!!,
                state.value.isLoading,
                modifier = Modifier.animateContentSize().padding(horizontal = 16.dp).fillMaxWidth()
            )
        }
    }
}


@Composable
fun TelcoTopActions(onItemClick: () -> Unit, s: String, buttonIcon: Painter, modifier: Modifier) {
    // The whole column, caption included, calls onItemClick when tapped.
    Column(
        modifier = modifier
            .clickable { onItemClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The outer box clips to the medium shape and paints the secondary background behind the
        // tile.
        Box(
            modifier = Modifier
                .clip(AppTheme.shapes.medium)
                .background(AppTheme.backgroundColors.secondary.color)
        ) {
            // Filling the width stretches the tile across the weighted column. This inner box is
            // also clickable with the same callback.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick() },
                contentAlignment = Alignment.Center
            ) {
                // With no content description, the 28dp icon plus 14dp of padding above and below
                // gives a 56dp tall tile.
                Icon(
                    null,
                    Modifier.padding(vertical = 14.dp).size(28.dp),
                    buttonIcon,
                    tint = AppTheme.iconColors.primary.accent.color,
                )
            }
        }
        // Long captions are cut to two centred lines ending in an ellipsis.
        Text(
            s,
            modifier = Modifier.fillMaxWidth().padding(top = gapDp.dp),
            style = AppTheme.typography.caption,
            color = AppTheme.textColors.secondary.color,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}
