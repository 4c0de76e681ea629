/*
 * Exposes the top-actions row preview and its shimmer preview as composable lambda values.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.runtime.Composable

internal val DashboardTopActionsRowPreviewComposable: @Composable () -> Unit = { DashboardTopActionsPreview() }

internal val DashboardTopActionsRowShimmerPreviewComposable: @Composable () -> Unit = { DashboardTopActionsShimmerPreview() }
