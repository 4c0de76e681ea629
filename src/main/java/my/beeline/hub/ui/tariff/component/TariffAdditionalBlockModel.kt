/*
 * One row's texts, optional image urls and optional action; a null action leaves the row inert.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.runtime.Stable
import my.beeline.hub.ui.dashboard.domain.DashboardAction

@Stable
data class TariffAdditionalBlockModel(
    val name: String,
    val topHint: String,
    val urlList: List<String>?,
    val actionKey: DashboardAction? = null
)
