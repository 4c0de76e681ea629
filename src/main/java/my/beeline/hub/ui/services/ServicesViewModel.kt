/*
 * Supplies the services list read from the stored dashboard and turns a toggle into navigation to
 * an order dialog. init posts the dashboard's viewServices, or an empty list when either is null.
 * handleService keeps the toggled offer and sends a createOrder action whose action parameter is
 * ADD when checked and REMOVE otherwise.
 */
package my.beeline.hub.ui.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.DialogsScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.ui.dialog.OrderDialogActivity

class ServicesViewModel(
    val router: Router,
    private val preferences: Preferences
) : BaseViewModel() {

    private val listData = MutableLiveData<List<OfferData>>()
    val list: LiveData<List<OfferData>>
        get() = listData
    /**
     * Set only by handleService; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var service: OfferData

    fun handleService(service: OfferData, isChecked: Boolean) {
        this.service = service

        // Missing ids get defaults: offerId becomes "" and blsChannelId becomes "app". deferred is
        // sent as "true" or "false", while catalog, productType, name and blsSalesChannelId pass
        // through as they are, null included.
        val dialogAction = OrderDialogActivity.createDialogAction(
            "https://app.example/createOrder",
            Pair("action", if (isChecked) "ADD" else "REMOVE"),
            Pair("offerId", service.idToOrder ?: ""),
            Pair("blsChannelId", service.blsChannelId ?: "app"),
            Pair("catalog", service.catalog),
            Pair("productType", service.product?.productType),
            Pair("name", service.product?.name),
            Pair("blsSalesChannelId", service.blsSalesChannelId),
            Pair("deferred", service.deferredConnectionAllowed.toString())
        )
        router.navigateTo(DialogsScreen(dialogAction))
    }

    fun init() {
        val services = preferences.dashboard?.viewServices ?: arrayListOf()
        // postValue delivers later on the main thread, so when init runs twice in a row only the
        // last list may reach the observer.
        listData.postValue(services)
    }
}
