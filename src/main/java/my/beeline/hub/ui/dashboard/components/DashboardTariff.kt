/*
 * Draws the dashboard tariff card: a loading placeholder or the tariff header followed by optional
 * service rows, additional blocks and spec sections. DashboardTariffBlock reads the dashboard
 * state to decide which loading flag counts, then hands the header to Tariff and each list to its
 * own row composable. Taps on the header call the component with the current dashboard type, while
 * service and block actions go to onAction and spec actions go to onStringAction. The previews
 * render only Tariff, using one sample model with different blocked and WeldeTec flags.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.animation.animateContentSize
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
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowForwardIos
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import androidx.compose.runtime.getValue

import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.dashboard.di.DashboardComponent
import my.beeline.hub.ui.dashboard.domain.DashboardAction
import my.beeline.hub.ui.dashboard.domain.DashboardType
import my.beeline.hub.ui.dashboard.domain.TariffModel
import my.beeline.hub.ui.tariff.component.TariffAdditionalBlock

@Composable
fun DashboardTariffBlock(
    component: DashboardComponent,
    tariff: TariffModel,
    modifier: Modifier = Modifier,
    onAction: (DashboardAction) -> Unit = {},
    onStringAction: (String) -> Unit = {},
) {
    // The telco state is collected for every dashboard type, because the additional blocks further
    // down always come from it, even when the WeldeTec flag drives loading.
    val state by component.state.collectAsStateWithLifecycle()
    val telcoState by component.telco.state.collectAsStateWithLifecycle()

    val isLoading = if (state.type == DashboardType.MOBILE) {
        telcoState.isLoading
    } else {
        // Fixed internet state is only collected when it is the active dashboard
        val weldeTecState by component.weldeTec.state.collectAsStateWithLifecycle()
        weldeTecState.isLoading
    }

    // The lambda receives the chosen loading flag; true shows the shimmer, false shows the full
    // block.
    CrossfadeComponent(isLoading) { loading ->
        if (loading) {
            DashboardTariffShimmer(modifier)
        } else {
            // Copied into a snapshot state list on each recomposition of this branch; a null list
            // stays null and the additional block is skipped.
            val additionalBlocks = telcoState.tariffAdditionalBlockModelList?.toMutableStateList()

            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The click lambda reads the delegated state when tapped, so it passes the
                // dashboard type current at click time.
                Tariff(
                    onClick = { component.onPricePlanClick(state.type) },
                    tariff = tariff,
                    modifier = Modifier.fillMaxWidth()
                )

                // Service rows appear only when a list exists and the tariff is not flagged
                // WeldeTec; an empty list gives an empty column.
                if (tariff.serviceList != null && !tariff.isWeldeTec) {
                    val shape = InitiumTheme.shapes.medium
                    // Rows are spaced 1.dp apart inside a column clipped to the medium shape, so
                    // only the group's outer corners are rounded.
                    Column(
                        modifier = Modifier.clip(shape),
                        verticalArrangement = Arrangement.spacedBy(1.dp),
                    ) {
                        tariff.serviceList.forEach {
                            // Keyed on onAction and the service, so each row keeps the same lambda
                            // instance across recompositions until either key changes.
                            val onServiceClick = remember(onAction, it) {
                                { key: DashboardAction -> onAction(key) }
                            }
                            PricePlanDashboardService(
                                onClick = onServiceClick,
                                service = it,
                                showShimmer = false,
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                }

                if (additionalBlocks != null) {
                    TariffAdditionalBlock(onAction, additionalBlocks, Modifier.fillMaxWidth())
                }

                // Each spec gets the tariff's blocked flag and forwards its string actions;
                // animateContentSize smooths any change in a spec's height.
                tariff.specList?.forEach {
                    TariffSpecs(
                        onAction = onStringAction,
                        blocked = tariff.isBlocked,
                        tariffSpec = it,
                        modifier = Modifier
                            .animateContentSize()
                            .fillMaxWidth(),
                    )
                }
            }
        }
    }
}

/**
 * Fixed 76.dp tall and full width, with the caller's modifier applied first.
 */
@Composable
private fun DashboardTariffShimmer(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .height(76.dp)
            .fillMaxWidth()
            .shimmer()
    )
}

/**
 * Shows the tariff name with an arrow and the next payment text; a blocked tariff disables the
 * click and greys all three elements.
 */
@Composable
fun Tariff(
    onClick: () -> Unit,
    tariff: TariffModel,
    modifier: Modifier = Modifier
) {
    Box(
        modifier
            .background(InitiumTheme.colors.backgroundColors.secondary)
            .clickable(enabled = !tariff.isBlocked, onClick = onClick)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,

            ) {
                Text(
                    text = tariff.name,
                    style = InitiumTheme.typography.h3.copy(color = if (!tariff.isBlocked) InitiumTheme.colors.textColors.primary else InitiumTheme.colors.textColors.disabled),
                )
                Icon(
                    imageVector = Icons.Rounded.ArrowForwardIos,
                    modifier = Modifier.size(14.dp),
                    contentDescription = null,
                    tint = if (!tariff.isBlocked) InitiumTheme.colors.textColors.paragraph else InitiumTheme.colors.textColors.disabled,
                )
            }

            // An unblocked tariff uses subscriptionColor for this caption rather than a theme text
            // color.
            Text(
                text = tariff.nextSubscription,
                modifier = Modifier.fillMaxWidth(),
                style = InitiumTheme.typography.caption.copy(color = if (!tariff.isBlocked) subscriptionColor else InitiumTheme.colors.textColors.disabled),
            )
        }
    }
}

/**
 * Unblocked sample with default flags, shown in both light and dark themes.
 */
@Composable
@PreviewLightDark
private fun TelcoDashboardTariffPreview() {
    InitiumTheme {
        Box(
            modifier = Modifier.background(InitiumTheme.colors.backgroundColors.primary)
        ) {
            Tariff(
                onClick = {},
                tariff = previewTelcoTariff,
                modifier = Modifier.padding(16.dp)
            )
        }
    }
}

/**
 * Blocked sample, which shows the disabled colors and no click.
 */
@Composable
@PreviewLightDark
private fun TelcoDashboardTariffBlockedPreview() {
    InitiumTheme {
        Box(
            modifier = Modifier.background(InitiumTheme.colors.backgroundColors.primary)
        ) {
            Tariff(
                onClick = {},
                tariff = previewTelcoTariff.copy(
                    isBlocked = true,
                    isWeldeTec = false
                ),
                modifier = Modifier.padding(16.dp)
            )
        }
    }
}

/**
 * Tariff reads only isBlocked, name and nextSubscription, so this renders the same as the
 * unblocked telco preview.
 */
@Composable
@PreviewLightDark
private fun WeldeTecDashboardTariffPreview() {
    InitiumTheme {
        Box(
            modifier = Modifier.background(InitiumTheme.colors.backgroundColors.primary)
        ) {
            Tariff(
                onClick = {},
                tariff = previewTelcoTariff.copy(
                    isWeldeTec = true,
                    isBlocked = false,
                ),
                modifier = Modifier.padding(16.dp)
            )
        }
    }
}

/**
 * Looks the same as the blocked telco preview, since Tariff ignores isWeldeTec.
 */
@Composable
@PreviewLightDark
private fun BlockedWeldeTecDashboardTariffPreview() {
    InitiumTheme {
        Box(
            modifier = Modifier.background(InitiumTheme.colors.backgroundColors.primary)
        ) {
            Tariff(
                onClick = {},
                tariff = previewTelcoTariff.copy(
                    isBlocked = true,
                    isWeldeTec = true,
                ),
                modifier = Modifier.padding(16.dp)
            )
        }
    }
}

/**
 * A fixed ARGB value that does not come from the theme, so it is identical in light and dark
 * modes.
 */
val subscriptionColor = Color(0xFF4181A9)

/**
 * Only name and nextSubscription are set; every other field keeps the TariffModel default, which
 * the previews override with copy.
 */
private val previewTelcoTariff = TariffModel(name = "Tariff", nextSubscription = "Next payment on 1 January")
