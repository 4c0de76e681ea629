/*
 * Pairs a deeplink string with an immutable, ordered list of UI sections.
 */
package my.beeline.hub.feature.superpower.ui.entity

import my.beeline.hub.feature.superpower.ImmutableList

data class SuperPowerContainer(
    val actionDeeplink: String,
    val sections: ImmutableList<UiComponent>,
)
