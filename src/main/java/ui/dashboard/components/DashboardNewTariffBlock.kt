/*
 * Renders the dashboard tariff card, showing a shimmer placeholder while the selected category's
 * tariff data loads and otherwise a clickable price plan row above a three-tab segmented control.
 * The component overload subscribes to the component's state and to its mobile, B2B and WeldeTec
 * tariff states. It picks the loading flag by category and delegates to the content overload,
 * which needs only a click callback and the model. Tab selection is local state held in
 * composition, and each of the three tabs shows the same empty-page illustration.
 */
package ui.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.dashboard.components.DashboardWeldeTecTariffLambda
import app.dashboard.WeldeTecTariffModel
import app.dashboard.TariffCategory
import designsystem.icon.Icon
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.shimmer.shimmer
import app.designsystem.icons.ChevronDefaultRightOutlinedIcon
import app.designsystem.illustrations.EmptyPageIllustration
import my.beeline.hub.data.models.weldetec.WeldeTecTariffPlanResponse
import my.beeline.hub.designsystem.foundation.InitiumTheme
import theme.AppTheme
import kotlinx.collections.immutable.toImmutableList
import app.ui.segmentcontrol.SegmentedControl
import app.ui.segmentcontrol.SegmentedControlItemState
import valuestate.subscribeAsState

@Composable
fun DashboardWeldeTecTariffBlock(
    component: DashboardWeldeTecTariffLambda,
    model: WeldeTecTariffModel?,
    modifier: Modifier
) {
    // Each subscribeAsState call makes this composable recompose when that state changes, so
    // category and the loading flag are re-read from the latest values on every recomposition.
    val state = component.state.subscribeAsState()
    val mobileTariffState = component.mobileTariff.state.subscribeAsState()
    val b2bTariffState = component.b2bTariff.state.subscribeAsState()
    val category = state.value.category

    // The loading flag comes from the tariff block of the selected category
    val isLoading = when {
        // Example: with category MOBILE, only the mobile tariff's isLoading decides whether the
        // shimmer shows, even while the B2B block is still loading.
        category == TariffCategory.MOBILE -> mobileTariffState.value.isLoading
        category == TariffCategory.B2B -> b2bTariffState.value.isLoading
        else -> component.weldeTecTariff.tariffState.subscribeAsState().value.isLoading
    }

    DashboardBlockCard(model, null, null, null) {
        if (isLoading) {
            DashboardTariffShimmer(modifier)
        } else {
            // The click handler reads state.value.category when tapped, so it reports the category
            // current at click time rather than the one captured during composition.
            DashboardWeldeTecTariffBlock(
                onClick = { component.onTariffClick(state.value.category) },
                model = model,
                modifier = modifier
            )
        }
    }
}

@Composable
fun DashboardWeldeTecTariffBlock(onClick: () -> Unit, model: WeldeTecTariffModel?, modifier: Modifier) {

    // Selected tab index, starting at the first tab; remember keeps it across recompositions but
    // resets it to 0 when this composable leaves and re-enters the composition.
    val selectedIndex = remember { mutableIntStateOf(0) }

    // Titles fall back to empty strings when model is null, so the control always has three items,
    // matching the indices 0 to 2 handled below.
    val tabTitles = listOf(
        SegmentedControlItemState(model?.mobilePlanTabTitle ?: ""),
        SegmentedControlItemState(model?.homeInternetTabTitle ?: ""),
        SegmentedControlItemState(model?.tvPlanTabTitle ?: "")
    ).toImmutableList()

        Column(
            modifier = modifier.fillMaxSize().padding(16.dp)
        ) {

            Tariff(onClick, model?.tariffPlan, Modifier.fillMaxWidth())

            SegmentedControl(
                items = tabTitles.toImmutableList(),
                selectedIndex = selectedIndex.intValue,
                onIndexChanged = { selectedIndex.intValue = it },
                modifier = Modifier.fillMaxWidth().height(48.dp)
            )

            Spacer(modifier = Modifier.height(16.dp))

            // An index outside 0..2 renders no tab content.
            when (selectedIndex.intValue) {
                0 -> MobileTabContent()
                1 -> HomeInternetTabContent()
                2 -> TvTabContent()
            }
        }
}

@Composable
fun Tariff(onClick: () -> Unit, response: WeldeTecTariffPlanResponse?, modifier: Modifier) {

    // A missing response or price plan produces an empty title, and the row is still shown and
    // still clickable.
    val pricePlanName = response?.pricePlan?.title ?: ""

        // The whole box is the click target, so tapping anywhere on the row, including the title,
        // triggers onClick.
        Box(
            modifier = modifier
                .background(InitiumTheme.colors.surface.level1.onLevel.container)
                .clickable(onClick = onClick)
        ) {
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Text(
                        text = pricePlanName,
                        style = AppTheme.typography.title
                    )

                    // The chevron is decorative and has no content description; clicks are handled
                    // by the surrounding Box.
                    Icon(
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        imageVector = ChevronDefaultRightOutlinedIcon,
                        tint = InitiumTheme.colors.labels.secondary
                    )
                }
            }
        }
}

@Composable
fun DashboardTariffShimmer(modifier: Modifier) {

        // The placeholder uses a fixed 76dp height and the full width instead of measuring the
        // content it stands in for.
        Box(
            modifier = modifier
                .height(76.dp)
                .fillMaxWidth()
                .shimmer(color = InitiumTheme.colors.surface.level1.onLevel.placeholder)
        )
}

/**
 * Each tab content composable accepts an optional modifier but is called without one above, so it
 * fills the available space with 16dp padding inside the already padded column.
 */
@Composable
fun MobileTabContent(modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxSize().padding(16.dp)) {
        Icon(
            imageVector = EmptyPageIllustration,
            contentDescription = null
        )
    }
}

@Composable
fun HomeInternetTabContent(modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxSize().padding(16.dp)) {
        Icon(
            imageVector = EmptyPageIllustration,
            contentDescription = null
        )
    }
}

@Composable
fun TvTabContent(modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxSize().padding(16.dp)) {
        Icon(
            imageVector = EmptyPageIllustration,
            contentDescription = null
        )
    }
}
