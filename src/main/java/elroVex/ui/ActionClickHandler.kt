/*
 * Implements a no-argument callback whose action is picked by the integer kind fixed at
 * construction, with callback and payload stored untyped and cast back on every invoke. Kind 0
 * turns a TopAction into ClickData, kind 1 opens one of three price plan screens from a
 * PricePlanDetailsActivity, and kinds 2 and 3 read an id from chat or order state and forward it
 * only when non-empty. Any other kind forwards a SuperPower soc. The stored types must match the
 * kind, or invoke throws ClassCastException; for kind 1, callback holds the OfferData and payload
 * holds the activity.
 */
package elroVex.ui

import android.content.Intent
import androidx.compose.runtime.MutableState
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.data.AccordeonType
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.data.models.superpower.SuperPower
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsActivity
import my.beeline.hub.ui.main.offers.priceplandetails.accordeonWeb.AccordeonWebActivity
import my.beeline.hub.ui.main.offers.priceplandetails.detail_extended.PricePlanDetailExtendedActivity
import my.beeline.hub.ui.showcase.feature.elroVex.domain.model.TopAction
import app.messenger.chat.ChatContract
import com.google.gson.Gson
import purchase.OrderViewModel

// Shared click handler; kind selects which action runs on invoke.
class ActionClickHandler : Function0<Unit> {
    private val callback: Any?
    private val payload: Any?
    private val kind: Int

    /**
     * General constructor; the caller must pair kind with the callback and payload types that
     * invoke casts to for that kind.
     */
    constructor(
        callback: Any?,
        kind: Int,
        payload: Any?,
    ) {
        this.kind = kind
        this.callback = callback
        this.payload = payload
    }

    /**
     * Chat constructor; it fixes kind 2, so the callback receives the id of the message being
     * replied to.
     */
    constructor(chatState: ChatContract.ChatState, onDeleteMessageReplay: Function1<String, Unit>) {
        kind = 2
        callback = onDeleteMessageReplay
        payload = chatState
    }

    override fun invoke() {
        // Shared scratch id that starts as null, so kinds 2 and 3 skip the callback when their
        // lookup finds nothing.
        var id: String? = null
        when (kind) {
            0 -> {
                val action = payload as TopAction
                val data = ClickData(action.deeplink, NavigationSource.PRODUCT_ITEM, action.id)
                (callback as Function1<ClickData, Unit>).invoke(data)
            }
            1 -> {
                val defaultFlags = PricePlanDetailsActivity.DEFAULT_FLAGS
                val offerData = callback as OfferData
                // isFmc is a nullable Boolean; comparing it to true counts null as false.
                val z = offerData.isFmc == true
                val activity = payload as PricePlanDetailsActivity
                // An FMC offer that is a group price plan goes to the extended screen, with the
                // whole offer serialized to JSON by Gson under KEY_INTENT_OFFER.
                if (z && offerData.isProductTypeGroupPriceplan) {
                    val json = Gson().toJson(offerData)
                    val intent = Intent(
                        activity,
                        PricePlanDetailExtendedActivity::class.java
                    )
                    intent.putExtra("KEY_INTENT_OFFER", json)
                    activity.startActivity(intent)
                    return
                }
                // With the FTTB preference set, the web accordion opens as FTTB_SERVICE; the offer
                // id is the first product id, or null when product or ids is null or the list is
                // empty.
                if (activity.preferences.value.isFttb) {
                    val product = offerData.product
                    if (product != null) {
                        val ids = product.ids
                        if (ids != null) {
                            id = ids.firstOrNull()
                        }
                    }
                    val intent2 = Intent(activity, AccordeonWebActivity::class.java)
                    intent2.putExtra("KEY_INTENT_OFFER_ID", id)
                    intent2.putExtra("ACCORDEON_TYPE", AccordeonType.FTTB_SERVICE)
                    activity.startActivity(intent2)
                    return
                }
                // Fallback path: the same id lookup, opened as PRICE_PLAN.
                val product2 = offerData.product
                if (product2 != null) {
                    val ids = product2.ids
                    if (ids != null) {
                        id = ids.firstOrNull()
                    }
                }
                val intent3 = Intent(activity, AccordeonWebActivity::class.java)
                intent3.putExtra("KEY_INTENT_OFFER_ID", id)
                intent3.putExtra("ACCORDEON_TYPE", AccordeonType.PRICE_PLAN)
                activity.startActivity(intent3)
                return
            }
            2 -> {
                val state = payload as ChatContract.ChatState
                val replayMessage = state.replyMessage
                if (replayMessage != null) {
                    id = replayMessage.id
                }
                // The null and length checks mean neither null nor "" reaches the callback.
                if (id != null && id.length != 0) {
                    (callback as Function1<String, Unit>).invoke(id)
                }
            }
            // The MutableState value is read when invoke runs, so the id comes from the latest
            // subscription state rather than the state at construction.
            3 -> {
                val subscription =
                    ((payload as MutableState<*>).value as OrderViewModel.SubscriptionUiState).service
                if (subscription != null) {
                    id = subscription.offerId
                }
                if (id != null && id.length != 0) {
                    (callback as Function1<String, Unit>).invoke(id)
                }
            }
            else -> {
                // A null soc becomes "", so unlike kinds 2 and 3 this branch always calls the
                // callback.
                id = (payload as SuperPower).soc
                if (id == null) {
                    id = ""
                }
                (callback as Function1<String, Unit>).invoke(id)
            }
        }
    }
}
