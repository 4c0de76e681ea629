package app.shop.model

import Og.b_2

/**
 * Groups super powers under an optional title and description.
 */
data class SuperPowerBlock(
    val title: String?,
    val description: String?,
    val superPowerList: b_2<SuperPower>,
)
