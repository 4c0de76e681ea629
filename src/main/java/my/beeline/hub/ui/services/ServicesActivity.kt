/*
 * Shows the service catalogue through the order manager's Compose content and handles the
 * callbacks it raises. Service and price-plan taps look up the tapped code in the dashboard's
 * cached viewServices. Codes in SUBSCRIPTION_3EVA_CODES show a no-payment dialog instead, unless
 * the subscription is known not to have expired. A connected subscription opens its connection
 * URL. Any other service becomes a createOrder link sent through the router, and a price-plan tap
 * opens a details screen. When the activity is started with a soc in Args, that item is opened
 * once, on first creation only.
 */
package my.beeline.hub.ui.services

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity2
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel
import my.beeline.hub.ui.beeline_pay_services.service.ServiceVelviViaActivity
import my.beeline.hub.ui.velviViaServices.WebViewPaymentActivity
import my.beeline.hub.utils.Event
import kotlinx.parcelize.Parcelize
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.dialog.OrderDialogCommand
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsActivity
import my.beeline.hub.ui.web.WebActivity
import navigation4.Router
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import purchase.OrderManager
import purchase.OrderViewModel
import app.config3.OdpConfig
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import app.ui.usages.NoPaymentDialog
import app.ui.usages.ProductType

class ServicesActivity : BaseActivity2() {

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, ServicesActivity::class.java)

        /**
         * Both click handlers check these codes.
         */
        val SUBSCRIPTION_3EVA_CODES = hashSetOf("3EVA", "3EVA_PAY")
    }


    /**
     * Optional service code to open at start. It is passed under the "Args" extra key.
     */
    @Parcelize
    data class Args(val soc: String? = null) : Parcelable

    /**
     * Falls back to an empty Args when the extra is missing, so soc is then null.
     */
    private val args by lazy { intent.getParcelableExtra<Args>("Args") ?: Args() }
    private val orderManager: OrderManager by inject()
    /**
     * Gets lifecycleScope from Koin as a construction parameter. Because the value is lazy, it is
     * resolved only on first use, inside onCreate.
     */
    private val orderViewModel: OrderViewModel by lazy { get { parametersOf(lifecycleScope) } }
    /**
     * Router that dispatches the OrderDialogCommand built in onServiceClick.
     */
    private val userRepository: Router by inject()
    private val preferences: Preferences by inject()

    fun showNoPaymentDialog() {
        val dialog = NoPaymentDialog()
        dialog.arguments = bundleOf("type" to ProductType.SUBSCRIPTION_3EVA)
        dialog.show(supportFragmentManager, "NoPaymentDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Theme(brand = Brand.BEELINE) {
                // Passes this activity's handlers to the order UI as function references.
                orderManager.Content(orderViewModel, ::onServiceClick, ::onBackPressed, ::onPricePlanClick, ::openPayment)
            }
        }
        // A recreated activity has a non-null savedInstanceState, so the item is not opened a
        // second time. isNullOrEmpty has already ruled out null before the !!.
        if (savedInstanceState == null && !args.soc.isNullOrEmpty()) {
            orderViewModel.onItemClick(args.soc!!, false)
        }
    }

    private fun onServiceClick(serviceCode: String) {
        // 3EVA services need a price plan whose subscription is not expired
        val subscriptionActive = preferences.dashboard?.pricePlan?.subscriptionExpired == false
        // A missing dashboard, price plan or flag makes subscriptionActive false. For example,
        // "3EVA" with no cached dashboard shows the dialog.
        if (serviceCode in SUBSCRIPTION_3EVA_CODES && !subscriptionActive) {
            showNoPaymentDialog()
        } else {
            // Only the first item whose product id matches is used. If there is no match or no
            // dashboard, the tap does nothing.
            preferences.dashboard?.viewServices?.firstOrNull {
                it.product?.id == serviceCode
            }?.let { item ->
                when {
                    // Connected subscriptions are not ordered again; they open their
                    // connectionUrl. A null or empty URL does nothing.
                    item.isConnected && item.product?.serviceType == "subscription" -> {
                        item.product?.connectionUrl?.let { url ->
                            if (url.isNotEmpty()) {
                                startActivity(
                                    WebActivity.IntentFactory.createIntent(
                                        this,
                                        item.product?.name.orEmpty(),
                                        url
                                    )
                                )
                            }
                        }
                    }
                    else -> {
                        // Connected items are ordered for removal and others for addition. For
                        // example, a non-connected item gives action=ADD.
                        val action = if (item.isConnected) "REMOVE" else "ADD"
                        // offerId falls back to "" and blsChannelId to "app", and deferred is the
                        // string form of deferredConnectionAllowed, so these three are always
                        // added. catalog, productType, name and blsSalesChannelId are left out
                        // when null.
                        val params = arrayOf(
                            "action" to action,
                            "offerId" to item.idToOrder.orEmpty(),
                            "blsChannelId" to (item.blsChannelId ?: "app"),
                            "catalog" to item.catalog,
                            "productType" to item.product?.productType,
                            "name" to item.product?.name,
                            "blsSalesChannelId" to item.blsSalesChannelId,
                            "deferred" to item.deferredConnectionAllowed.toString()
                        )
                        val builder = Uri.parse("https://links.example/createOrder").buildUpon()
                        // Only parameters that have a value are added
                        for ((key, value) in params) {
                            if (value != null) {
                                // appendQueryParameter percent-encodes both key and value.
                                builder.appendQueryParameter(key, value)
                            }
                        }
                        userRepository.navigate(
                            OrderDialogCommand(builder.build().toString())
                        )
                    }
                }
            }
        }
    }

    private fun onPricePlanClick(serviceCode: String) {
        // Uses the same gate as onServiceClick. A match opens PricePlanDetailsActivity for the
        // item, and no match does nothing.
        val subscriptionActive = preferences.dashboard?.pricePlan?.subscriptionExpired == false
        if (serviceCode in SUBSCRIPTION_3EVA_CODES && !subscriptionActive) {
            showNoPaymentDialog()
        } else {
            preferences.dashboard?.viewServices?.firstOrNull {
                it.product?.id == serviceCode
            }?.let { item ->
                startActivity(
                    PricePlanDetailsActivity.Launcher.createIntent(
                        this, item
                    )
                )
            }
        }
    }

    private fun openPayment() {
        // Starts the payment screen by class name within OdpConfig.applicationId, with a zero
        // conflict amount and an explicitly null account extra.
        startActivity(Intent().apply {
            putExtra("KEY_TOP_UP_CONFLICT_AMOUNT", 0)
            putExtra("KEY_ACCOUNT", null as String?)
            setClassName(
                OdpConfig.applicationId,
                "my.beeline.hub.payment.PaymentActivity"
            )
        })
    }

    fun openFragmentForService(event: Event<FavoriteServiceModel>) {
        // Returns without doing anything when getContentIfNotHandled yields null.
        val service = event.getContentIfNotHandled() ?: return
        startActivity(
            if (service.isWebView == true) {
                Intent(this, WebViewPaymentActivity::class.java)
                    .putExtra(WebViewPaymentActivity.KEY_BEE_PAY_SERVICE_NAME, service.name ?: "")
                    .putExtra(WebViewPaymentActivity.KEY_BEE_PAY_SERVICE_LINK, service.webLink)
            } else {
                ServiceVelviViaActivity.createIntent(this, service.name ?: "", service.serviceId?.toInt() ?: 0, null, null, true)
            }
        )
    }

    /**
     * Opens the same payment screen as the order UI's payment callback.
     */
    fun showBalance() = openPayment()
}
