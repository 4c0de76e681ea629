/*
 * Renders the dashboard body for the weldeTec state of a DashboardComponent as one rounded,
 * vertically spaced column. The body collects that state and shows each section only when its
 * slice of the state is present, in a fixed order: top actions, notifications, offers, tariff,
 * contact number and password. User actions go back to the component's weldeTec handlers, except
 * notification clicks, which go to the caller as DashboardEvent values. A preview wires it to stub
 * dependencies.
 */
package my.beeline.hub.ui.dashboard.presentation.weldetec

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.dashboard.components.DashboardContactNumber
import my.beeline.hub.ui.dashboard.components.DashboardNotificationSection
import my.beeline.hub.ui.dashboard.components.DashboardTariffBlock
import my.beeline.hub.ui.dashboard.components.DashboardTopActionsRow
import my.beeline.hub.ui.dashboard.components.WeldeTecPasswordField
import my.beeline.hub.ui.dashboard.components.ServiceListList
import my.beeline.hub.ui.dashboard.di.DashboardComponent
import my.beeline.hub.ui.dashboard.di.PreviewDashboardComponent
import my.beeline.hub.ui.dashboard.domain.DashboardEvent
import my.beeline.hub.ui.main.dashboard.viewholders.FmcOffers

/**
 * Stateless apart from the collected state, so every emission from weldeTec.state recomposes the
 * sections that read it; onClick is invoked only for notification taps.
 */
@Composable
fun WeldeTecDashboardContent(
    component: DashboardComponent,
    snackBarHostState: SnackbarHostState,
    localizationManager: LocalizationManager,
    onClick: (DashboardEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below its active state
    // and delivers the latest value when it resumes.
    val state by component.weldeTec.state.collectAsStateWithLifecycle()
    // The content is nullable, so a null content skips every content-driven section below while the
    // notification list, tariff model and contact number still render. A non-null content of
    // another type throws ClassCastException.
    val content = state.content
    // Clip comes before background so the fill takes the rounded top corners, and padding comes
    // after it so the padded area is filled too.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .fillMaxWidth()
            .background(InitiumTheme.colors.backgroundColors.primary)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Requires both a content and a top action list; missing services become an empty
        // ServiceListList instead of hiding the row.
        content?.topActionList?.let { actionList ->
            DashboardTopActionsRow(
                component = component,
                serviceList = ServiceListList(content?.services ?: emptyList()),
                topActionList = actionList,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
        // The id and deeplink are wrapped in DashboardEvent.OnNotification and passed to the
        // caller rather than to the component.
        state.notificationList?.let { notifications ->
            DashboardNotificationSection(
                onClick = { id, deeplink -> onClick(DashboardEvent.OnNotification(id, deeplink)) },
                list = notifications,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .animateContentSize(),
            )
        }
        // Offer clicks pass the clicked item straight to the component's weldeTec handler.
        content?.offers?.let { solsaRix ->
            FmcOffers(
                title = solsaRix.title,
                offer = solsaRix.offer,
                onClick = {
                    component.weldeTec.onWeldeTecOfferClick(it)
                },
            )
        }
        // The extra top padding adds to the column's 16dp spacing, so the tariff block sits 32dp
        // below the section above it.
        state.tariffModel?.let { tariffModel ->
            DashboardTariffBlock(
                component = component,
                tariff = tariffModel,
                modifier = Modifier
                    .animateContentSize()
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
            )
        }

        // Rendered on every state, with no null check, and its click is bound to the weldeTec
        // handler by method reference.
        DashboardContactNumber(
            component = component,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .animateContentSize(),
            onClick = component.weldeTec::onContactNumberClick,
            manager = localizationManager,
        )

        // Shown only when content exists and showPassword is true; the three labels are looked up
        // by key on each recomposition.
        content?.takeIf { it.showPassword }?.let { content ->
            WeldeTecPasswordField(
                password = content.password,
                snackBarHostState = snackBarHostState,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                hiddenText = localizationManager.getString("settings.item.label.password"),
                errorText = localizationManager.getString("settings.toast.error"),
                copiedText = localizationManager.getString("settings.toast.copy.password"),
                onVisibilityToggle = component.weldeTec::onShowPasswordClick,
            )
        }
    }
}

/**
 * Uses the default modifier and a no-op event callback, so notification clicks do nothing in the
 * preview.
 */
@Composable
@Preview
private fun WeldeTecDashboardScreenPreview() {
    InitiumTheme {
        WeldeTecDashboardContent(
            PreviewDashboardComponent(),
            SnackbarHostState(),
            EmptyLocalizationManager(),
            {},
        )
    }
}
