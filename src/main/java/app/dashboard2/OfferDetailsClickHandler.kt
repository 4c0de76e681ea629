/*
 * Turns a click into either navigation or a callback. invoke reads kind and casts target and
 * argument to match, so the caller must pair each kind with the right types or a
 * ClassCastException follows. For kind 0 the target is a MyPricePlanActivity, and its preferences
 * pick between a localized web page and one of two screens built from an OfferData argument.
 */
package app.dashboard2

import android.content.Intent
import android.os.Parcelable
import com.google.gson.Gson
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.AccordeonType
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrderCategory
import my.beeline.hub.ui.main.offers.priceplan.own.MyPricePlanActivity
import my.beeline.hub.ui.main.offers.priceplandetails.accordeonWeb.AccordeonWebActivity
import my.beeline.hub.ui.main.offers.priceplandetails.detail_extended.PricePlanDetailExtendedActivity
import my.beeline.hub.navigation.WebViewScreen

// kind 0 opens the price plan details, any other kind passes the order category to the callback
class OfferDetailsClickHandler(@JvmField val target: Any, @JvmField val argument: Parcelable, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = target as MyPricePlanActivity
                // FTTB subscribers get a web page whose path includes the app language, and
                // argument is never read on this branch.
                if (activity.preferences.value.isFttb) {
                    activity.router.value.navigateTo(
                        WebViewScreen(
                            "https://telecom.example/${activity.preferences.value.appLanguage}/internet-home-tv-mobile/more-about",
                            activity.localizationManager.translate("details_offer")
                        )
                    )
                } else {
                    val data = argument as OfferData
                    // isFmc is nullable, so a null value counts as false. Only FMC group price
                    // plans reach the extended screen, which receives the whole offer serialized
                    // to JSON by Gson.
                    if (data.isFmc == true && data.isProductTypeGroupPriceplan) {
                        val intent = Intent(activity, PricePlanDetailExtendedActivity::class.java)
                        intent.putExtra("KEY_INTENT_OFFER", Gson().toJson(data))
                        activity.startActivity(intent)
                    } else {
                        // This is the first product id, or null when product, ids or the list is
                        // missing, and a null id is still put into the extra.
                        val offerId = data.product?.ids?.firstOrNull()
                        val intent = Intent(activity, AccordeonWebActivity::class.java)
                        intent.putExtra("KEY_INTENT_OFFER_ID", offerId)
                        intent.putExtra("ACCORDEON_TYPE", AccordeonType.PRICE_PLAN)
                        activity.startActivity(intent)
                    }
                }
            }
            else -> (target as (WeldeTecOrderCategory) -> Unit).invoke(argument as WeldeTecOrderCategory)
        }
    }
}
