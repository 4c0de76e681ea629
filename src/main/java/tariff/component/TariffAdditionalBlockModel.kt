/*
 * Immutable holder of a tariff block's name, hint, URLs and optional action.
 */
package tariff.component

import app.dashboard.SuperPowerOption

data class TariffAdditionalBlockModel(
    val name: String,
    val topHint: String,
    val urlList: List<String>?,
    val actionKey: SuperPowerOption?
)
