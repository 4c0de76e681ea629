/*
 * Draws the dashboard tariff section and shows a shimmer placeholder while data loads. The first
 * overload reads the tariff category from the view's state and collects refresh flags and extra
 * data from the refill-settings, presenter and router states. It then hands plain values to the
 * second overload, which stacks the tariff card, spec rows, additional blocks and service items in
 * a column with 16dp spacing. The tariff card changes its colours and turns off clicks when the
 * tariff is blocked.
 */
package ui.dashboard.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.dashboard.DashboardSpecModel
import app.dashboard.SuperPowerOption
import app.dashboard.TariffAdditionalBlockModel
import app.dashboard.TariffCategory
import app.dashboard.TariffModel
import app.di5.DashboardView
import my.beeline.hub.designsystem.foundation.InitiumTheme
import theme.AppTheme
import designsystem.icon.Icon
import app.designsystem.icons.chevronRightIcon
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.shimmer.shimmer
import tariff.component.TariffAdditionalBlock
import ui.dashboard.telco.TelcoTariffCard
import ui.dashboard.telco.TelcoTariffModel
import ui.state.observeAsState

/**
 * Picks the data source by category. MOBILE uses the refill-settings state and B2B uses the
 * presenter state. For example, a MOBILE tariff shows the shimmer while the refill-settings state
 * reports isRefreshing, even if the other states have finished.
 */
@Composable
fun DashboardTariffBlock(
    component: DashboardView,
    tariffModel: TariffModel?,
    modifier: Modifier,
    onFirstAction: (SuperPowerOption) -> Unit = {},
    onSecondAction: (DashboardSpecModel) -> Unit = {}
) {
    // These three states are collected on every composition, whatever the current category is.
    val tariffState =
        component.state.observeAsState()
    val mobileState =
        component.getRefillSettings().state.observeAsState()
    val b2bState =
        component.getPresenter().state.observeAsState()

    // The state of any other tariff category is only observed while that category is shown
    val showShimmer = when (tariffState.value.type) {
        TariffCategory.MOBILE -> mobileState.value.isRefreshing
        TariffCategory.B2B -> b2bState.value.isRefreshing
        else -> component.getRouter().state.observeAsState().value.isRefreshing
    }

    // Only whether the lambda's `tariff` argument is null is checked; its fields are never read,
    // and `tariffModel` supplies the actual data.
    AnimatedTariffContent(tariffModel, null, null, null) { tariff ->
        when (tariff != null && !showShimmer) {
            true -> {
                tariffModel?.let { model ->
                    val type = tariffState.value.type

                    // Only MOBILE and B2B carry additional blocks. Each pass builds a new snapshot
                    // list from the state's list, and a null list stays null, which later hides
                    // the additional-blocks section.
                    val tariffAdditionalBlocks =
                        when (type) {
                            TariffCategory.MOBILE -> mobileState.value.tariffAdditionalBlockModelList?.toMutableStateList()
                            TariffCategory.B2B -> b2bState.value.tariffAdditionalBlockModelList?.toMutableStateList()
                            else -> null
                        }

                    // Only a MOBILE tariff gets a telco model. Whether it is non-null decides
                    // between the telco card and the plain Tariff card below.
                    val telcoTariffModel =
                        when (tariffState.value.type) {
                            TariffCategory.MOBILE -> mobileState.value.telcoTariffModel
                            else -> null
                        }

                    // The category is read when the click happens, not when the lambda is created.
                    val handleTariffClick = {
                        component.onTariffClick(tariffState.value.type)
                    }

                    DashboardTariffBlock(
                        handleTariffClick = handleTariffClick,
                        onFirstAction = onFirstAction,
                        onSecondAction = onSecondAction,
                        tariffModel = model,
                        modifier = modifier,
                        tariffAdditionalBlocks = tariffAdditionalBlocks,
                        telcoTariffModel = telcoTariffModel
                    )
                }
            }

            else -> DashboardTariffShimmer(
                modifier = modifier
            )
        }
    }
}

/**
 * Stateless layout that observes nothing; the caller must supply every value already resolved.
 */
@Composable
fun DashboardTariffBlock(
    handleTariffClick: () -> Unit,
    onFirstAction: (SuperPowerOption) -> Unit,
    onSecondAction: (DashboardSpecModel) -> Unit,
    tariffModel: TariffModel,
    modifier: Modifier,
    tariffAdditionalBlocks: SnapshotStateList<TariffAdditionalBlockModel>?,
    telcoTariffModel: TelcoTariffModel?
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        when (telcoTariffModel != null) {
            // The third argument is an empty lambda, so that telco-card callback does nothing
            // here.
            true -> TelcoTariffCard(
                telcoTariffModel,
                handleTariffClick,
                {},
                Modifier.fillMaxWidth()
            )

            else -> Tariff(
                onClick = handleTariffClick,
                tariffModel = tariffModel,
                modifier = Modifier.fillMaxWidth()
            )
        }

        // Spec rows need both a non-null specList and details that are not hidden. Clipping to the
        // medium shape rounds the whole group, and the 1dp spacing leaves thin gaps between rows.
        tariffModel.specList?.let { specList ->
            if (tariffModel.isDetailsHidden.not()) {
                Column(
                    modifier = Modifier.clip(InitiumTheme.shapes.medium),
                    verticalArrangement = Arrangement.spacedBy(1.dp)
                ) {
                    specList.forEach { spec ->
                        PricePlanDashboardService(
                            onClick = { option -> onFirstAction(option) },
                            spec = spec,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        }

        val renderTariffAdditionalBlockData = tariffAdditionalBlocks

        // Additional blocks are drawn only when the list is non-null and details are not hidden.
        // An empty list is still passed to TariffAdditionalBlock.
        when (renderTariffAdditionalBlockData != null) {
            true -> {
                val isDetailsHidden = tariffModel.isDetailsHidden

                when (isDetailsHidden) {
                    true -> {}
                    else -> TariffAdditionalBlock(
                        onFirstAction,
                        renderTariffAdditionalBlockData,
                        Modifier.fillMaxWidth()
                    )
                }
            }

            else -> {}
        }

        val serviceList = tariffModel.serviceList

        // A null or empty serviceList draws nothing. Services whose description is empty are
        // skipped, so a list with two services, one with a blank description, produces a single
        // item.
        serviceList?.let {
            when (serviceList.isNotEmpty()) {
                true -> {
                    serviceList.forEach { service ->
                        when (service.description.length > 0) {
                            true -> {
                                // Each service item gets the tariff's blocked flag, and
                                // animateContentSize smooths height changes inside it.
                                CrossfadeComponent(
                                    onSecondAction = onSecondAction,
                                    isBlocked = tariffModel.isBlocked,
                                    serviceModel = service,
                                    modifier = Modifier.fillMaxWidth().animateContentSize()
                                )
                            }

                            else -> {}
                        }
                    }
                }

                else -> {}
            }
        }
    }
}

@Composable
fun DashboardTariffShimmer(modifier: Modifier) {
    // The placeholder has a fixed 76dp height and fills the width, whatever the size of the
    // content it stands in for.
    Box(
        modifier = modifier
            .height(76.dp)
            .fillMaxWidth()
            .shimmer(color = InitiumTheme.colors.surface.primary.card.accent)
    )
}

@Composable
fun Tariff(
    onClick: () -> Unit,
    tariffModel: TariffModel,
    modifier: Modifier
) {
    // When isBlocked flips, the description colour animates between the tertiary and disabled
    // colours instead of jumping. The same animated colour is reused for the additional
    // description.
    val descriptionColor by animateColorAsState(
        targetValue = if (!tariffModel.isBlocked) InitiumTheme.colors.text.tertiary else InitiumTheme.colors.textColors.disabled,
        label = ""
    )

    val isCardBlocked = tariffModel.isBlocked

    // A blocked tariff disables the click on the whole card, and its title and chevron switch to
    // the disabled colour with no animation.
    Box(
        modifier = modifier
            .background(InitiumTheme.colors.surface.primary.card.background)
            .clickable(enabled = !isCardBlocked, onClick = onClick)
    ) {
        Column {
            // SpaceBetween places the name at the start and the chevron at the end of the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = tariffModel.name,
                    style = AppTheme.typography.title.copy(
                        color = if (!isCardBlocked) InitiumTheme.colors.textColors.primary else InitiumTheme.colors.textColors.disabled
                    )
                )
                val chevronIcon = chevronRightIcon()
                Icon(
                    null,
                    Modifier.size(24.dp),
                    chevronIcon,
                    tint = if (!isCardBlocked) InitiumTheme.colors.textColors.secondary else InitiumTheme.colors.textColors.disabled
                )
            }
            Spacer(Modifier.height(10.dp))
            Text(
                text = tariffModel.description,
                modifier = Modifier.fillMaxWidth(),
                color = descriptionColor,
                style = InitiumTheme.typography.body1
            )
            // The additional description and its 4dp spacer appear only when the field is
            // non-null; an empty string still takes up the spacer.
            if (tariffModel.additionalDescription != null) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = tariffModel.additionalDescription,
                    modifier = Modifier.fillMaxWidth(),
                    color = descriptionColor,
                    style = InitiumTheme.typography.body1
                )
            }
        }
    }
}
