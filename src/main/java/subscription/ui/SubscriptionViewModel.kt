/*
 * Holds the subscription screen's state, its one-shot effects, the grouped package services and
 * the current order id, and starts loading the service list as soon as it is built. The initial
 * state carries two list headers, texts from the translator, the LOADING state and a B2B flag
 * derived from preferences.viewType. In init, that flag selects the B2B or the regular dashboard
 * services and hands them to LoadPagesJob on the view model's scope. filterOffers folds every
 * service whose soc starts with a key into one summary item and keeps the originals in
 * servicesByKind; SubscriptionComponent later reads them to offer package choices. splitBoldText
 * separates a message's bold lead sentence from the rest.
 */
package subscription.ui

import android.text.Html
import app.providers.MainScreenProvider
import my.beeline.hub.sebdomain.order_factory.OrderInteractor
import app.viewmodel2.ScopedViewModel
import navigation4.Router
import localization.Translator
import my.beeline.hub.data.models.dashboard.PostpaidAction
import my.beeline.hub.data.preferences.Preferences
import purchase.OrderViewModel
import purchase.OrderViewModel.SubscriptionUiState
import purchase.PurchaseState
import purchase.SubscriptionItem
import app.subscription.SubscriptionRepository
import tariff.AccessType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SubscriptionViewModel(val translator: Translator, val preferences: Preferences, val repository: SubscriptionRepository, val connectOrderApi: OrderInteractor, val router: MainScreenProvider, val eventSender: Router) : ScopedViewModel() {

    /**
     * isB2B is computed once here and decides both the init branch below and how
     * SubscriptionComponent handles clicks.
     */
    val state = MutableStateFlow(SubscriptionUiState(services = listOf(OrderViewModel.OfferItem(translator.translate("subscription.list")), OrderViewModel.OfferItem(translator.translate("subscription.list.connected"))), isB2B = preferences.viewType == AccessType.B2B, loading = PurchaseState.LOADING, order = SubscriptionUiState.OrderInfo(translator.translate("services"), translator.translate("connect_priceplan"), translator.translate("b2b.unit.selectpackage"))))
    /**
     * There is no replay or buffer, so emit waits for active collectors, and an effect emitted
     * with no collector is dropped; effectsFlow is the read-only view of it.
     */
    val effects = MutableSharedFlow<OrderViewModel.Effect>()
    val effectsFlow = effects.asSharedFlow()

    /**
     * Keys are the prefixes passed to filterOffers, for example "TRB" or "GPACK".
     */
    val servicesByKind = mutableMapOf<String, List<SubscriptionItem>>()

    /**
     * Stays 0 unless set elsewhere; executeOrder puts it in the request URL.
     */
    internal var orderId: Int = 0

    init {
        val externalViewServices = if (state.value.isB2B) {
            preferences.dashboard?.b2BServices
        } else {
            preferences.dashboard?.viewServices
        }
        externalViewServices?.let {
            // If the dashboard or the selected list is null, no load is launched.
            scope.launch(block = LoadPagesJob(it, this@SubscriptionViewModel, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * Отбирает из списка услуги, чей id начинается с key, кладет их в словарь и заменяет одной сводной услугой
     */
    fun filterOffers(key: String, tempList: ArrayList<SubscriptionItem>): List<SubscriptionItem> {
        // Sorting by soc makes options0[0] the smallest soc, and that entry supplies the summary
        // item's product id, price and offer data.
        val options0 = tempList.filter { it.soc.startsWith(key) }.sortedBy { it.soc }
        // With no matches the caller gets an empty list rather than tempList, and servicesByKind
        // is left unchanged.
        if (options0.isEmpty()) return listOf()
        // A later call with the same key replaces the stored group.
        servicesByKind[key] = options0

        // The work is done on a copy so tempList itself is not changed.
        val pushOffers = tempList.toMutableList()
        pushOffers.apply {
            options0.forEach {
                pushOffers.remove(it)
            }
        }

        val dashboard = preferences.dashboard
        val balance = dashboard?.postpaidBalanceCategories?.firstOrNull { it.id == "internet" }
        // Example: key "GPACK1" looks for "GPACK" actions and key "TRB5" for "TURBO_BUTTON", both
        // within the "internet" balance category.
        val actionType = if (key.startsWith("TRB")) "TURBO_BUTTON" else "GPACK"
        val actions = arrayListOf<PostpaidAction>().also {
            it.addAll(balance?.actions?.filter { it.type == actionType } ?: arrayListOf())
        }

        // The summary is appended after the remaining services, with name and description from the
        // first matching action or "" when there is none.
        pushOffers.add(
            SubscriptionItem(
                options0[0].offerData.product?.id ?: "",
                actions.firstOrNull()?.name ?: "",
                actions.firstOrNull()?.description ?: "",
                options0[0].offerData.product?.price?.value?.text ?: "",
                options0[0].offerData.isConnected,
                true,
                options0[0].offerData
            )
        )

        return pushOffers
    }

    companion object {
        val SERVICE_EMPTY_KEYS = listOf(
            "uinotify.postpaid.services.empty",
            "uinotify.postpaid.services.blocked",
            "uinotify.postpaid.services.abandanbo")

        val CONNECTED_EMPTY_KEYS = listOf(
            "uinotify.postpaid.services.connectedEmpty")

        /**
         * Пример: <b>Эта услуга у вас уже подключена.</b> Вы можете проверить список уже подключенных услуг здесь или вернуться в Дашборд.
         */
        fun splitBoldText(message: String): Pair<String, String> {
            // The lazy group captures only the first bold span. Example: "<b>A.</b> B <b>C</b>"
            // gives part1 "A." and part2 " B <b>C</b>", which becomes "B C" after fromHtml and
            // trimming.
            val match = Regex("<b>(.*?)</b>").find(message)
            val part1 = match?.groupValues?.get(1) ?: ""
            // The 4 skips the characters of "</b>". A message without "</b>" yields two empty
            // strings.
            val part2 = if (message.contains("</b>")) message.substring(message.indexOf("</b>") + 4) else ""
            val text1 = Html.fromHtml(part1).toString().trim()
            val text2 = Html.fromHtml(part2).toString().trim()
            return (text1 to text2)
        }
    }
}
