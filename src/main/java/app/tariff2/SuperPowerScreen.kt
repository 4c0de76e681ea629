package app.tariff2

import app.decompose.ComponentContext2
import app.shop.model.TariffCardModelUpdated
import app.ui.contract.SlotContentRenderer
import my.beeline.hub.core.common.UiText
import persistent.Event
import tariff2.TariffComponentParams

interface SuperPowerScreen : SlotContentRenderer {

    /**
     * Builds the component for this screen from the navigation context and tariff parameters.
     */
    interface Factory {
        fun create(
            componentContext: ComponentContext2,
            params: TariffComponentParams
        ): TariffListComponent
    }

    data class State(
            val topAppBarTitle: UiText,
            val tariffList: Event<TariffCardModelUpdated>?,
            val notifications: Any? = null,
            val isLoading: Boolean
    )
}
