/*
 * Lays out the dashboard screen as a Box of stacked layers: a padded, colored column with the
 * header and the main content, then an optional sticky notification and a pull-refresh indicator
 * drawn over it. The tariff category in accountType picks which notification state is shown and
 * which view model sub-state controls its visibility. Clicks from the header and the sticky item
 * go straight to onItemClick, while content clicks first pass through SettingsLambda with the
 * coroutine scope and the secondary sheet state. The header's placement is reported through
 * WidthMeasureLambda into the density state.
 */
package app.dashboard4

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.popup.ModalSheetState
import app.di5.DashboardView
import app.colors.StickyNotification.StickyNotificationModel
import app.dashboard.DashboardAction
import app.dashboard.TariffCategory
import app.ui.common.ColorSeed
import app.ui.common.PullRefreshIndicator
import app.ui.palette.ColorPalette
import app.ui.modifiers.withColorPalette
import app.compose.lambdas.BottomSheetSlot
import app.hitter.compose.WidthMeasureLambda
import kotlinx.coroutines.CoroutineScope
import ui.dashboard.components.DashboardHeader
import settings.content.SettingsLambda

/**
 * The parameters onDismiss, onPrimaryAction and onSecondaryAction are sheet states, not callbacks;
 * the first two go to DashboardContent directly, and the third is used only inside the
 * SettingsLambda wrapper. bottomSheetState is also passed through unchanged.
 */
@Composable
internal fun DashboardScreenContent(
    paddingValues: PaddingValues,
    viewModel: DashboardView,
    colors: ColorPalette,
    loadingOverlay: ColorSeed,
    scope: CoroutineScope,
    density: MutableState<Dp>,
    bottomSheetState: BottomSheetSlot,
    onDismiss: ModalSheetState,
    onPrimaryAction: ModalSheetState,
    onSecondaryAction: ModalSheetState,
    backgroundColor: State<Color>,
    onItemClick: (DashboardAction) -> Unit,
    accountType: MutableState<DashboardView.DashboardState>,
    mobileState: MutableState<StickyNotificationModel?>,
    b2bState: MutableState<StickyNotificationModel?>
) {

    // Box children are drawn in order, so the notification and refresh indicator added after the
    // column sit above it; TopStart places any child without its own alignment at the top left.
    Box(contentAlignment = Alignment.TopStart, content = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(backgroundColor.value)
                .withColorPalette(colors, true),
            verticalArrangement = Arrangement.Top,
            content = {
                val currentDensity = LocalDensity.current
                DashboardHeader(
                    viewModel = viewModel,
                    onItemClick = onItemClick,
                    modifier = Modifier
                        .background(Color.White)
                        .onGloballyPositioned {
                            // LocalDensity is read during composition into currentDensity because
                            // this callback is not composable; each time the header is placed, its
                            // coordinates, that density and the density Dp state go to
                            // WidthMeasureLambda.
                            WidthMeasureLambda(
                                coordinates = it,
                                density = currentDensity,
                                heightState = density
                            )
                        }
                        .semantics { isTraversalGroup = true }
                )
                DashboardContent(
                    viewModel = viewModel,
                    bottomSheetState = bottomSheetState,
                    onDismiss = onDismiss,
                    onPrimaryAction = onPrimaryAction,
                    onItemClick = {
                        SettingsLambda(
                            scope = scope,
                            action = it,
                            onItemClick = onItemClick,
                            sheetState = onSecondaryAction
                        )
                    }
                )
            }
        )

        // Sticky notification of the current tariff category, if there is one
        val mobileNotification = mobileState.value
        val b2bNotification = b2bState.value
        val stickyNotification = remember(mobileNotification, b2bNotification, accountType.value.type) {
            // Only the mobile and B2B categories have a sticky notification; any other category
            // gives null and nothing is shown. The tariff category is a remember key too, so a
            // category change alone picks the notification of the new category.
            when (accountType.value.type) {
                // For example, a B2B category with a mobile notification present but b2bState null
                // yields null, so no sticky item is composed.
                TariffCategory.MOBILE -> mobileState.value
                TariffCategory.B2B -> b2bState.value
                else -> null
            }
        }

        if (stickyNotification != null) {
            // This block is composed only while a notification exists, so when it becomes null the
            // item leaves at once with no exit animation; otherwise sliding in and out each take
            // 150 ms with FastOutLinearInEasing.
            AnimatedVisibility(
                visible = if (accountType.value.type == TariffCategory.MOBILE) {
                    viewModel.mobile().stickyState().isEnabled
                } else {
                    // Only B2B reaches this branch, since any other non-mobile category has a null
                    // notification and skips this block.
                    viewModel.fixed().stickyState().isEnabled
                },
                enter = slideInVertically(
                    animationSpec = tween(durationMillis = 150, easing = FastOutLinearInEasing)
                ),
                exit = slideOutVertically(
                    animationSpec = tween(durationMillis = 150, easing = FastOutLinearInEasing)
                ),
                content = {
                    DashboardAnimatedSheetContent(
                        contentState = stickyNotification,
                        onItemClick = onItemClick
                    )
                }
            )
        }

        PullRefreshIndicator(
            refreshing = accountType.value.refreshing, state = loadingOverlay,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    })

}
