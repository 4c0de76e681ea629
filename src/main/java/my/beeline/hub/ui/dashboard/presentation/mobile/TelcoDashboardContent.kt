/*
 * Renders the mobile telco dashboard as a rounded-top column whose sections each appear only when
 * their data in the component's state is present. Special offers and the tariff's price-plan
 * clicks go straight to the component's own handlers. Notification, tariff and priority-service
 * clicks are wrapped in DashboardEvent and passed to the onClick callback.
 */
package my.beeline.hub.ui.dashboard.presentation.mobile

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.dashboard.components.DashboardNotificationSection
import my.beeline.hub.ui.dashboard.components.DashboardServiceList
import my.beeline.hub.ui.dashboard.components.DashboardTariffBlock
import my.beeline.hub.ui.dashboard.components.SpecialOfferSection
import my.beeline.hub.ui.dashboard.di.DashboardComponent
import my.beeline.hub.ui.dashboard.di.TelcoDashboardComponent
import my.beeline.hub.ui.dashboard.domain.DashboardAction
import my.beeline.hub.ui.dashboard.domain.DashboardEvent
import my.beeline.hub.ui.tariff.component.PriorityServiceComponent

@Composable
internal fun TelcoDashboardContent(
    parentComponent: DashboardComponent,
    component: TelcoDashboardComponent,
    onClick: (DashboardEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Recomposes on each new state emission, and collection pauses while the lifecycle is below
    // STARTED.
    val state = component.state.collectAsStateWithLifecycle().value
    // The content is nullable: a null content passes through, but a non-null
    // content of another state type throws ClassCastException.
    val content = state.content

    // Clip comes before background so the fill follows the rounded top corners. Padding comes
    // after it so the vertical inset is also filled. spacedBy puts gaps only between sections that
    // are actually emitted.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .fillMaxWidth()
            .background(InitiumTheme.colors.backgroundColors.primary)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Offers are hidden while loading, whereas the service list below stays visible and shows
        // a shimmer instead.
        if (!state.isLoading && content?.specialOffers != null) {
            SpecialOfferSection(
                offers = content.specialOffers,
                onClick = { offer -> component.onSpecialOfferClick(offer) },
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize()
            )
        }
        // Shown whenever a list is present, regardless of the loading flag.
        state.notificationList?.let {
            DashboardNotificationSection(
                onClick = { id, deeplink -> onClick(DashboardEvent.OnNotification(id, deeplink)) },
                list = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .animateContentSize()
            )
        }
        // The extra top padding adds to the column's 16dp spacing, giving 32dp above the tariff
        // block when a section precedes it.
        state.tariffModel?.let {
            DashboardTariffBlock(
                parentComponent,
                it,
                modifier = Modifier
                    .animateContentSize()
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                onAction = { action -> onClick(DashboardEvent.OnDashboardAction(action)) },
                onStringAction = component::onPricePlanSpecClick
            )
        }
        // A null title becomes an empty string. Because clickable follows padding, the 16dp side
        // insets do not respond to taps.
        content?.priorityService?.let {
            PriorityServiceComponent(
                title = it.title.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clickable { onClick(DashboardEvent.OnDashboardAction(DashboardAction.PRIORITY_SERVICE)) }
            )
        }
        content?.serviceList?.let {
            // Both a null and an empty value skip the section, so no empty shimmer block is drawn
            // while loading.
            if (!it.value.isNullOrEmpty()) {
                DashboardServiceList(
                    component = component,
                    list = it,
                    showShimmer = state.isLoading,
                    modifier = Modifier
                        .animateContentSize()
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    InitiumTheme {
    }
}
