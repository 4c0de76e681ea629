/*
 * Defines the exchange screen's component contract: the close and refresh actions, the State
 * snapshot with its nested models, a factory for building components and the localized strings for
 * the screen and its errors. Renderers and view models share these types.
 */
package app.lifecycle.observers

import my.beeline.hub.feature.error.api.ErrorContentState
import app.ui.contract.SlotContentRenderer
import com.arkivanov.decompose.ComponentContext
import exchange.ui.ExchangeBottomSectionModel
import my.beeline.hub.feature.brarilia.ui.content.root.ExchangeExitCallback
import permissions.Permission

internal interface ExchangeComponent : SlotContentRenderer {

    fun close()

    fun refresh()

    /**
     * The defaults describe an available INTERNET exchange with no data loaded. Each nullable
     * field stays null until it is filled.
     */
    data class State(
        val isAvailable: Boolean = true,
        val exchangeType: Permission = Permission.INTERNET,
        val exchangeRateModel: ExchangeRateModel? = null,
        val availableForExchangeModel: AvailableForExchangeModel? = null,
        val bottomSectionModel: ExchangeBottomSectionModel? = null,
        val serviceCost: Int? = null,
        val balance: Int? = null,
        val infoDeeplink: String? = null,
    )

    data class ExchangeRateModel(
        val gigabytes: Int,
        val minutes: Int,
    )

    /**
     * All four amounts are nullable, so any one of them can be missing on its own.
     */
    data class AvailableForExchangeModel(
        val availableGigabytes: Int?,
        val availableMinutes: Int?,
        val maxGigabytes: Int?,
        val maxMinutes: Int?,
    )

    /**
     * Because this is a fun interface, a lambda can stand in for it.
     * DefaultExchangeComponentFactory implements it by building DefaultExchangeComponent.
     */
    fun interface ExchangeComponentFactory {
        fun create(
            componentContext: ComponentContext,
            exchangeType: Permission,
            switchFunction: (ErrorContentState) -> Unit,
            onFinished: ExchangeExitCallback
        ): ExchangeComponent
    }

    data class Localization(
        val topBarTitle: String,
        val exchangeTitle: String,
        val availableForExchange: String,
        val serviceCost: String,
        val currentBalance: String,
        val exchangeButtonText: String,
        val notAvailableExchange: String,
        val topUpConflict: String,
        val exchangeButtonTextTemplate: String,
        val gigabytes: String,
        val minutes: String,
        val of: String,
        val errorLocalization: ErrorLocalization,
        val currency: String,
    )

    /**
     * Holds a separate title and description for the call case and for the internet case.
     */
    data class ErrorLocalization(
        val callTitle: String,
        val callDescription: String,
        val internetTitle: String,
        val internetDescription: String,
    )
}
