/*
 * Holds the state for a tariff detail screen and turns a connect tap into one of three outcomes: a
 * URL event, an error event or a move to an order dialog. start must run first, because it stores
 * the offer that every later call reads. It then sends analytics, may fire a BELLEFEN callback,
 * puts the tariff and an optional block model into the state flow, preloads the order request and
 * only then picks the order action. onConnectClick reads the stored offer and the shared
 * orderAction, while onPriorityClick only swaps bottom-sheet data into the state.
 */
package my.beeline.hub.ui.tariff.fragment

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.PricePlanDetailsAnalytics
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.offers.BottomSheetItem
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.domain.BelleFenCallbackUseCase
import my.beeline.hub.domain.tariff.WeldeTecBlockModel
import my.beeline.hub.feature.torlanix.api.TorlaNixOrderExecutor
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.DialogsScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.tariff.PriorityBottomSheetData
import my.beeline.hub.ui.tariff.TariffDetailComponent
import my.beeline.hub.utils.Event

class TariffDetailViewModel(
  val analyticsReporter: AnalyticsReporter,
  val router: Router,
  val localizationManager: LocalizationManager,
  val tariffPreviewAnalytics: PricePlanDetailsAnalytics,
  val belleFenCallbackUseCase: BelleFenCallbackUseCase,
  val torlaNixOrderExecutor: TorlaNixOrderExecutor
) : InstanceKeeperViewModel() {

  private val mutableState = MutableStateFlow(
    TariffDetailComponent.State(
      localization = TariffDetailComponent.State.Localization(
        title = localizationManager.getString("self_service.buy_number.delivery_content.plan_title"),
        connectButtonLabel = localizationManager.getString("connect_priceplan"),
        includedServicesTitle = localizationManager.getString("Tariff.Title.AlreadyInclude"),
        additionalFreeServiceTitle = localizationManager.getString("tariff.additional_free_content"),
      )
    )
  )
  /**
   * Delegates.notNull throws IllegalStateException on any read before start assigns it, so
   * onConnectClick must not run earlier.
   */
  private var _tariff: OfferData by Delegates.notNull()

  val connectUrlEvents = MutableLiveData<Event<String>>()
  val errorEvents = MutableLiveData<Event<String>>()

  /**
   * Starts as ADD, and start may change it to RECONNECT or REMOVE. Because the fallback branch
   * keeps the current value, a later start with an unconnected offer keeps the earlier choice.
   */
  private var orderAction: String = "ADD"

  /**
   * Each read wraps the same mutable flow in a read-only view, so collectors see the updates made
   * by both start and onPriorityClick.
   */
  val flow: StateFlow<TariffDetailComponent.State>
    get() = mutableState.asStateFlow()

  fun onConnectClick() {
    analyticsReporter.reportEvent(
      my.beeline.hub.analytics.model.Event(
        OFFER_ACTIVATED_EVENT,
        mapOf(OFFER_ID to _tariff.product?.id)
      )
    )
    // Subscription is checked first, so it wins even for a connected offer, and a null
    // connectionUrl posts an empty string.
    if (_tariff.product?.serviceType == "subscription") {
      connectUrlEvents.postValue(Event(_tariff.product?.connectionUrl ?: ""))
    } else if (orderAction == "REMOVE" && _tariff.changeAllowed == false) {
      if (_tariff.isProductTypeGroupDevice) {
        errorEvents.postValue(Event(localizationManager.getString("can_not_disconnect_wifi")))
      } else {
        errorEvents.postValue(Event(localizationManager.getString("can_not_disconnect_service")))
      }
    } else {
      val data = bundleOf("blsId" to _tariff.product?.id)
      // These parameters match the list preloaded in start, except that null values such as
      // catalog or name are passed on here rather than dropped.
      val action =
        DialogsScreen(
          OrderDialogActivity.createDialogAction(
            CREATE_ORDER_URL,
            "action" to orderAction,
            "offerId" to (_tariff.idToOrder ?: ""),
            "blsChannelId" to (_tariff.blsChannelId ?: "app"),
            "catalog" to _tariff.catalog,
            "productType" to _tariff.product?.productType,
            "name" to _tariff.product?.name,
            "blsSalesChannelId" to _tariff.blsSalesChannelId,
            "deferred" to _tariff.deferredConnectionAllowed.toString(),
            "tariffPreviewAction" to "change"
          ),
          data
        )
      router.navigateTo(action)
    }
  }

  fun onPriorityClick(bottomSheetItems: List<BottomSheetItem>) {
    // The copy keeps every other state field, and the sheet opens with its button hidden.
    mutableState.update {
      it.copy(
        priorityBottomSheetData = PriorityBottomSheetData(
          sheetItemList = bottomSheetItems,
          isButtonVisible = false
        )
      )
    }
  }

  fun start(tariff: OfferData) {
    _tariff = tariff
    tariffPreviewAnalytics.sendPricePlanInfo(tariff.offerId)
    // The callback runs in viewModelScope, so it is cancelled along with the view model; missing
    // ids are sent as empty strings.
    if (tariff.catalog == "BELLEFEN") {
      viewModelScope.launch {
        belleFenCallbackUseCase.execute(
          tariff.offerId.orEmpty(), tariff.blsChannelId.orEmpty(), tariff.flowExecutionId.orEmpty(), tariff.activityId.orEmpty()
        )
      }
    }
    val bundleGroups = tariff.product?.bundleGroups
    val price = tariff.product?.name
    val value = tariff.product?.price?.value?.text
    val bonuses = tariff.bonusShortDescription
    val prevPrice = tariff.product?.price?.oldValue?.text
    val internetGroup = bundleGroups?.firstOrNull { it.bundleType == "internet" }
    val sections = listOf(TariffDetailComponent.Section.Internet)

    // State keeps the localization built at construction and replaces only tariff and
    // weldeTecBlockModel; the block model is null when the product has no weldeTecBlock.
    mutableState.update {
      it.copy(
        tariff = tariff,
        weldeTecBlockModel = tariff.product?.weldeTecBlock?.let { weldeTecBlock ->
          WeldeTecBlockModel(
            title = weldeTecBlock.title,
            subTitle = weldeTecBlock.subTitle,
            titleIconUrl = weldeTecBlock.titleIconUrl,
            description = weldeTecBlock.description,
            subDescription = weldeTecBlock.subDescription,
            hint = weldeTecBlock.hint,
            button = weldeTecBlock.deeplink?.let {
              WeldeTecBlockModel.Button(
                title = localizationManager.getString("telco.fix-connectivity-check.sheet.check-button"),
                deeplink = it
              )
            }
          )
        }
      )
    }
    // The preload runs before orderAction is recomputed below, so on the first start it carries
    // ADD. mapNotNull drops pairs with null values, so a null catalog leaves out the catalog key
    // entirely.
    torlaNixOrderExecutor.loadData(
      CREATE_ORDER_URL,
      listOf(
      "action" to orderAction,
      "offerId" to (_tariff.idToOrder ?: ""),
      "blsChannelId" to (_tariff.blsChannelId ?: "app"),
      "catalog" to _tariff.catalog,
      "productType" to _tariff.product?.productType,
      "name" to _tariff.product?.name,
      "blsSalesChannelId" to _tariff.blsSalesChannelId,
      "deferred" to _tariff.deferredConnectionAllowed.toString(),
      "tariffPreviewAction" to "change"
      ).mapNotNull { (key, value) -> value?.let { key to it } }.toTypedArray()
    )
    // Reconnect is checked before isConnected, so an offer that is both connected and marked for
    // reconnect gets RECONNECT.
    orderAction = when {
      _tariff.action?.isReconnect == true -> "RECONNECT"
      _tariff.isConnected -> "REMOVE"
      else -> orderAction
    }
  }

  companion object {
    private const val OFFER_ACTIVATED_EVENT = "OfferActivated"
    private const val OFFER_ID = "offer_id"
    /**
     * The same endpoint serves both the preload in start and the order dialog in onConnectClick.
     */
    private const val CREATE_ORDER_URL = "https://links.example/createOrder"
  }
}
