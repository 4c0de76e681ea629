/*
 * Bundles an optional title and description with an immutable SuperPower list.
 */
package app.shop.model

import kotlinx.collections.immutable.ImmutableList

data class SuperPowerBlock(
    val title: String?,
    val description: String?,
    val superPowerList: ImmutableList<SuperPower>,
)
