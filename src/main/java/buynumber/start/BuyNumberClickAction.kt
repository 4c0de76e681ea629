/*
 * Click handlers of the buy-number screen, each a callable object whose invoke performs one
 * navigation or callback with the objects it was built with. The caller builds a
 * BuyNumberClickAction with its context, launcher or resolver and invokes it like a no-argument
 * function. Apart from the objects handed in, no state is shared between the cases.
 */
package buynumber.start

import androidx.activity.result.ActivityResultLauncher
import android.content.Context
import android.content.Intent
import app.notifications2.ActionType
import app.notifications2.NotificationAction
import my.beeline.hub.feature.messenger.api.model.notifications.Notification
import my.beeline.hub.menu.chat.ui.notifications.composeElements.NotificationSelectionInfo
import com.google.gson.Gson
import identification.ElementFactory
import my.beeline.hub.coredata.models.FuturePricePlan
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.AccordeonType
import my.beeline.hub.ui.main.offers.priceplan.future.FuturePricePlanActivity
import my.beeline.hub.ui.main.offers.priceplandetails.accordeonWeb.AccordeonWebActivity
import my.beeline.hub.ui.main.offers.priceplandetails.detail_extended.PricePlanDetailExtendedActivity

internal sealed interface BuyNumberClickAction : () -> Unit {
    class OnShortNumberClicked(
        val elementFactory: ElementFactory,
        val context: Context,
        val intentLauncher: ActivityResultLauncher<Intent>): BuyNumberClickAction{
        override operator fun invoke(){
            val element = elementFactory.createElement("SHORT_NUMBER_PURCHASE", true)
            val intent = element.createIntent(context)
            // Launching through the ActivityResultLauncher rather than startActivity lets the
            // caller's registered callback receive the result of the started screen.
            intentLauncher.launch(intent)
        }
    }
    class RedirectToOffer(
        private val activity: FuturePricePlanActivity,
        private val offerData: OfferData,
        private val futurePricePlan: FuturePricePlan,
    ): BuyNumberClickAction{
        override fun invoke() {
            // isFmc is nullable, so null and false both count as not FMC. Only an FMC offer whose
            // product type is a group price plan goes to the extended detail screen; for example,
            // isFmc=true with isProductTypeGroupPriceplan=false still takes the accordion path.
            if (offerData.isFmc != true || !offerData.isProductTypeGroupPriceplan) {
                activity.startActivity(source())
            } else {
                activity.startActivity(Intent(activity, PricePlanDetailExtendedActivity::class.java).apply {
                    // The whole OfferData is serialised to JSON with Gson and passed as a string
                    // extra, so the target screen must read and deserialise it under the same key.
                    val json = Gson().toJson(offerData)
                    putExtra("KEY_INTENT_OFFER", json)
                })
            }
        }

        /**
         * Both branches open AccordeonWebActivity with the same comma-joined offer ids and differ
         * only in the accordion type; for example, ids [12, 34] become "12,34". If the product or
         * its ids are null, the extra holds null.
         */
        private fun source(): Intent = with(offerData){
            val ids = this@RedirectToOffer.futurePricePlan.product?.ids
            val offerIds = ids?.joinToString(",")
            // The FTTB flag is read from the activity's current preference value when the click
            // runs, not when the action is built.
            if(activity.preferences.value.isFttb) {
                Intent(activity, AccordeonWebActivity::class.java).apply {
                    putExtra("KEY_INTENT_OFFER_ID", offerIds)
                    putExtra("ACCORDEON_TYPE", AccordeonType.FTTB_SERVICE)
                }
            } else {
                Intent(activity, AccordeonWebActivity::class.java).apply {
                    putExtra("KEY_INTENT_OFFER_ID", offerIds)
                    putExtra("ACCORDEON_TYPE", AccordeonType.PRICE_PLAN)
                }
            }
        }
    }

    class OnNotificationClick(
        val resolve: (ActionType, Notification) -> Unit,
        val selectionInfo: NotificationSelectionInfo,
        val action: NotificationAction
    ): BuyNumberClickAction{
        override operator fun invoke(){
            // Only the action type and the selected notification are passed on; the resolver
            // decides what the action does.
            resolve(action.type, selectionInfo.notification)
        }
    }

    override operator fun invoke()
}
