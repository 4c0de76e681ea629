/*
 * Builds the one-time services entry of a price-plan usages list for the current balance category.
 * addLegacyItems gathers three sources: the category's one-time offers, an exchange option and a
 * data-transfer option. It appends one combined item to the caller's list only when at least one
 * of them is present. That item's detail action posts, through errorState, an event that opens a
 * bottom sheet with the services and the category id. balanceCategory is lateinit, so it must be
 * assigned before addLegacyItems runs, or the first read throws
 * UninitializedPropertyAccessException.
 */
package app.ui.actions

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.display.DisplayItem
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.interactors.exchange.ExchangeInteractor
import my.beeline.hub.utils.Event
import app.services.AmountFormatter
import app.services.OneTimeOfferGrouper
import app.ui.offers.ServiceOneTimeViewHolder
import logging.AppLogger
import my.beeline.hub.data.models.dashboard.BalanceCategory
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.Router
import my.beeline.hub.utils.ExchangeBalanceUtil
import my.beeline.hub.ui.usages.ActionOpenBottomSheet

class PricePlanUsagesViewModel(
    val context: Context,
    val balanceSource: Router,
    val exchangeUseCase: ExchangeInteractor,
    val dashboardRepository: AmountFormatter,
    val oneTimeServicesUseCase: OneTimeOfferGrouper,
    val preferences: Preferences
) : BaseViewModel() {
    lateinit var balanceCategory: BalanceCategory

    val usageItems = MutableLiveData<List<DisplayItem>>()
    val errorState = MutableLiveData<Event<Any>>()
    val refreshSignal = MutableLiveData<Unit>()

    fun addLegacyItems(items: ArrayList<DisplayItem>) {
        val category = balanceCategory
        // Exchange is offered per category, decided by ExchangeBalanceUtil from the exchange preferences.
        val exchange = if (ExchangeBalanceUtil.showExchangeButton(category, preferences)) {
            ServiceOneTimeViewHolder.ExchangeOption()
        } else {
            null
        }
        val dashboardConfig = dashboardRepository.preferences.dashboard
        val dataTransfer = dashboardConfig?.dataTransfer
        // Transfer requires the dashboard config, its dataTransfer entry and available being
        // exactly true; a null available counts as unavailable.
        val transferAvailable = dashboardConfig != null && dataTransfer != null && dataTransfer.available == true
        // Only the internet category gets the option: with transfer available, id internet yields
        // a DataTransferOption, and any other id yields null.
        val transfer = if (transferAvailable && balanceCategory.id == "internet") {
            ServiceOneTimeViewHolder.DataTransferOption()
        } else {
            null
        }
        val categoryId = balanceCategory.id
        val oneTimeServices = oneTimeServicesUseCase.getOneTimeOffersByCategory(categoryId)
        AppLogger.debug("LegacyPricePlanUsageLog: exchange=" + exchange)
        AppLogger.debug("LegacyPricePlanUsageLog: transfer=" + transfer)
        AppLogger.debug("LegacyPricePlanUsageLog: oneTimeServices=" + oneTimeServices)
        // With no offers and neither option, the method returns without touching the list, so no
        // empty block is shown.
        if (oneTimeServices.isEmpty() && exchange == null && transfer == null) {
            return
        }
        val service = ServiceOneTimeViewHolder.ServiceOneTime(oneTimeServices, exchange, transfer, balanceCategory.id)
        // The lambda reads service.services and service.balanceCategoryId only when it is invoked,
        // and wraps the bottom-sheet action in an Event.
        service.detail = {
            errorState.postValue(Event(ActionOpenBottomSheet(service.services, service.balanceCategoryId)))
        }
        items.add(service)
    }
}
