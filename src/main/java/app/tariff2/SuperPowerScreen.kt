/*
 * Contract for a slot-rendered screen. Its Factory builds a TariffListComponent from a Decompose
 * context and params, and State carries the title, an optional list of tariff cards and a loading
 * flag.
 */
package app.tariff2

import com.arkivanov.decompose.ComponentContext
import app.shop.model.TariffCardModelUpdated
import app.ui.contract.SlotContentRenderer
import my.beeline.hub.core.common.UiText
import kotlinx.collections.immutable.ImmutableList
import tariff2.TariffComponentParams

interface SuperPowerScreen : SlotContentRenderer {

    interface Factory {
        fun create(
            componentContext: ComponentContext,
            params: TariffComponentParams
        ): TariffListComponent
    }

    data class State(
            val topAppBarTitle: UiText,
            val tariffList: ImmutableList<TariffCardModelUpdated>?,
            val notifications: Any? = null,
            val isLoading: Boolean
    )
}
