/*
 * Bundles an action deeplink with an immutable, ordered list of UiEvent sections.
 */
package app.ui.model

import kotlinx.collections.immutable.ImmutableList

data class SuperPowerContainer(
    val actionDeeplink: String,
    val sections: ImmutableList<UiEvent>
)
