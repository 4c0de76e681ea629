/*
 * Wraps each tariff preview function in a composable lambda value, so the previews can be stored
 * and passed around as values instead of being called by name.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.runtime.Composable

internal val DashboardTariffPreviewComposable: @Composable () -> Unit = { DashboardTariffPreview() }

internal val DashboardTariffBlockComposable: @Composable () -> Unit = { DashboardTariffBlockPreview() }

internal val DashboardFixedTariffPreviewComposable: @Composable () -> Unit = { DashboardFixedTariffPreview() }

internal val DashboardBlockedTariffPreviewComposable: @Composable () -> Unit = { DashboardBlockedTariffPreview() }
