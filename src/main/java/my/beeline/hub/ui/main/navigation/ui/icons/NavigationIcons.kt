/*
 * Extension properties on InitiumIcons that load bottom-bar drawables as vector images; each
 * getter is composable because vectorResource resolves the resource inside the current
 * composition, so these icons can only be read from composable code.
 */
package my.beeline.hub.ui.main.navigation.ui.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import my.beeline.hub.R
import my.beeline.hub.designsystem.icons.InitiumIcons

val InitiumIcons.Showcase: ImageVector
    @Composable
    get() = ImageVector.vectorResource(R.drawable.ic_bottom_bar_showcase)

val InitiumIcons.Messages: ImageVector
    @Composable
    get() = ImageVector.vectorResource(R.drawable.ic_bottom_bar_messages)

val InitiumIcons.Dashboard: ImageVector
    @Composable
    get() = ImageVector.vectorResource(R.drawable.ic_bottom_bar_dashboard)

val InitiumIcons.FmcDashboard: ImageVector
    @Composable
    get() = ImageVector.vectorResource(R.drawable.ic_bottom_bar_fmc_dashboard)

/**
 * Backed by the account-change drawable rather than one of the bottom-bar drawables.
 */
val InitiumIcons.FmcPricePlan: ImageVector
    @Composable
    get() = ImageVector.vectorResource(R.drawable.ic_account_change)

val InitiumIcons.Details: ImageVector
    @Composable
    get() = ImageVector.vectorResource(R.drawable.ic_bottom_bar_detailing)

val InitiumIcons.Payments: ImageVector
    @Composable
    get() = ImageVector.vectorResource(R.drawable.ic_bottom_bar_simply)

/**
 * Resolves to the same drawable as FmcDashboard, so both icons render identically.
 */
val InitiumIcons.CatalogClose: ImageVector
    @Composable
    get() = ImageVector.vectorResource(R.drawable.ic_bottom_bar_fmc_dashboard)
