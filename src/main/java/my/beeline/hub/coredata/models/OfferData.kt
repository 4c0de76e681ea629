/*
 * Holds one offer record that Moshi's generated adapter builds from JSON and that can be passed
 * between Android components as a Parcelable. Every field is nullable with a null default, so a
 * missing key simply leaves its property null. The derived members turn those nulls into defaults
 * or fallbacks, or compare string fields with fixed values such as "connected" or "device". Offers
 * can nest, since bonus is itself an OfferData.
 */
package my.beeline.hub.coredata.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the constructor properties to a parcel, so the computed members below are
 * recomputed after unparceling; action is a var and can be replaced after parsing.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class OfferData(
	@Json(name = "catalog") val catalog: String? = null,
	@Json(name = "offerId") val offerId: String? = null,
	@Json(name = "state") val state: String? = null,
	@Json(name = "changeAllowed") val changeAllowed: Boolean? = null,
	@Json(name = "blsSalesChannelId") val blsSalesChannelId: String? = null,
	@Json(name = "blsChannelId") val blsChannelId: String? = null,
	@Json(name = "blsScore") val blsScore: Int? = null,
	@Json(name = "blsPosition") val blsPosition: Int? = null,
	@Json(name = "bonus") val bonus: OfferData? = null,
	@Json(name = "product") val product: BlsOffer? = null,
	@Json(name = "nextSubscriptionDate") val nextSubscriptionDate: DateValue? = null,
	@Json(name = "connectionDate") val connectionDate: String? = null,
	@Json(name = "viewAllowed") val viewAllowed: Boolean? = null,
	@Json(name = "fmcCard") val fmcCard: FmcCard? = null,
	@Json(name = "isFmc") val isFmc: Boolean? = null,
	@Json(name = "subscriptionFee") val subscriptionFee: Price? = null,
	@Json(name = "id") val id: String? = null,
	@Json(name = "text") val text: String? = null,
	@Json(name = "bonusLongDescription") val bonusLongDescription: String? = null,
	@Json(name = "removeAllowed") val removeAllowed: Boolean? = null,
	@Json(name = "bonusShortDescription") val bonusShortDescription: String? = null,
	@Json(name = "bonusType") val bonusType: String? = null,
	@Json(name = "customBundles") val customBundles: MutableList<Bundles>? = null,
	@Json(name = "marketingDescription") val marketingDescription: String? = null,
	@Json(name = "customOrder") val customOrder: CreateOrderResponse? = null,
	@Json(name = "action") var action: Action? = null,
	@Json(name = "actions") val actions: MutableList<Action>? = null,
	@Json(name = "deferredConnectionAllowed") val deferredConnectionAllowed: Boolean? = null,
	@Json(name = "blsField1") val blsField1: String? = null,
	@Json(name = "blsField2") val blsField2: String? = null,
	@Json(name = "blsField3") val blsField3: String? = null,
	@Json(name = "postpaidAccesses") val postpaidAccesses: MutableList<PostpaidAccess>? = null,
	@Json(name = "offerType") val offerType: String? = null,
	@Json(name = "futurePricePlan") val futurePricePlan: FuturePricePlan? = null,
	@Json(name = "superPowerGroup") val superPowerGroup: SuperPowerGroup? = null,
	@Json(name = "subscriptionExpired") val subscriptionExpired: Boolean? = null,
	@Json(name = "campaignId") val campaignId: String? = null,
	@Json(name = "flowExecutionId") val flowExecutionId: String? = null,
	@Json(name = "activityId") val activityId: String? = null,
	@Json(name = "responseActivityId") val responseActivityId: String? = null
) : Parcelable {

	// Prefers offerId over id; with offerId null and id "x" the result is "x".
	val idToOrder: String?
		get() = offerId ?: id

	// The comparison is case-sensitive and is false when product or its category is null.
	val isBalanceCategoryRoaming: Boolean
		get() = product?.balanceCategory == "roaming"

	val isOfferTypeRedirect: Boolean
		get() = offerType == "redirect"

	// Only the exact string "connected" counts; a null state gives false.
	val isConnected: Boolean
		get() = state == "connected"

	// Any null along product, price, value or amount yields 0.0, so a missing price reads the same
	// as a zero price.
	val productPriceValue: Double
		get() = product?.price?.value?.amount ?: 0.0

	// A missing position reads as 0, the same as an explicit 0.
	fun getblsPosition(): Int = blsPosition ?: 0

	fun getblsScore(): Int = blsScore ?: 0

	// Prefers the product id, whereas idToOrder prefers offerId, so the two can differ for the
	// same offer.
	val itemId: String?
		get() = product?.id ?: id

	// Falls back to the offer id when no offer type is set
	fun getofferType(): String? = offerType ?: offerId

	val isProductTypeGroupDevice: Boolean
		get() = product?.productTypeGroup == "device"

	// Reads the same productTypeGroup as the device check, so at most one of the two is true.
	val isProductTypeGroupPriceplan: Boolean
		get() = product?.productTypeGroup == "priceplan"

	// Checks only that the card object is present; the separate isFmc flag is not consulted.
	fun hasFmcCard(): Boolean {
		return fmcCard != null
	}
}
