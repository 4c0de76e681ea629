/*
 * Compose-stable state holding the bottom tabs in order, empty by default.
 */
package my.beeline.hub.ui.main.navigation.ui.model

import androidx.compose.runtime.Stable

@Stable
data class MainNavigationState(
    val tabs: List<MainBottomTab> = listOf(),
)
