/*
 * MetricsData holds twenty mutable fields: strings, two flags and three numbers. Each secondary
 * constructor fills a small subset of them and sets the rest to null, false or zero. Paired
 * getters copy chosen fields under fixed keys into either a HashMap or an Android Bundle, with the
 * same keys in both forms. The object also travels through a Parcel, so writeToParcel and
 * CREATOR.createFromParcel must handle all twenty fields in the same order and with the same
 * types.
 */
package my.beeline.hub.data.models.app_metrics

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf

/**
 * As a data class, equals, hashCode and copy use all twenty primary parameters. Because they are
 * var, a payload built by one constructor can be changed before a getter reads it.
 */
data class MetricsData(
	var ctn: String?,
	var soc: String?,
	var userType: String?,
	var payType: String?,
	var subscriptionType: String?,
	var itemId: String?,
	var offerType: String?,
	var isFmc: Boolean,
	var isPrimary: Boolean,
	var socService: String?,
	var actionType: String?,
	var blsSalesChannelId: String?,
	var offerId: String?,
	var productTypeGroup: String?,
	var value: Double,
	var currency: String?,
	var score: Int,
	var blsPosition: Int,
	var previousPage: String?,
	var errorText: String?
) : Parcelable
{
	// Sets only ctn and errorText, which are the two fields getErrorTextHashMap and
	// getErrorTextBundle read.
	constructor(ctn: String?, errorText: String?) : this(
		ctn,
		soc = null,
		userType = null,
		payType = null,
		subscriptionType = null,
		itemId = null,
		offerType = null,
		isFmc = false,
		isPrimary = false,
		socService = null,
		actionType = null,
		blsSalesChannelId = null,
		offerId = null,
		productTypeGroup = null,
		value = 0.0,
		currency = null,
		score = 0,
		blsPosition = 0,
		previousPage = null,
		errorText = errorText
	)

	// Sets only ctn, which is the single field getAccountHashMap and getAccountBundle read.
	constructor(ctn: String?) : this(
		ctn,
		soc = null,
		userType = null,
		payType = null,
		subscriptionType = null,
		itemId = null,
		offerType = null,
		isFmc = false,
		isPrimary = false,
		socService = null,
		actionType = null,
		blsSalesChannelId = null,
		offerId = null,
		productTypeGroup = null,
		value = 0.0,
		currency = null,
		score = 0,
		blsPosition = 0,
		previousPage = null,
		errorText = null
	)

	constructor() : this(
		ctn = null,
		soc = null,
		userType = null,
		payType = null,
		subscriptionType = null,
		itemId = null,
		offerType = null,
		isFmc = false,
		isPrimary = false,
		socService = null,
		actionType = null,
		blsSalesChannelId = null,
		offerId = null,
		productTypeGroup = null,
		value = 0.0,
		currency = null,
		score = 0,
		blsPosition = 0,
		previousPage = null,
		errorText = null
	)

	// Fills value and currency, the two fields the payment getters read; score and blsPosition
	// stay 0.
	constructor(value: Double, currency: String?) : this(
		ctn = null,
		soc = null,
		userType = null,
		payType = null,
		subscriptionType = null,
		itemId = null,
		offerType = null,
		isFmc = false,
		isPrimary = false,
		socService = null,
		actionType = null,
		blsSalesChannelId = null,
		offerId = null,
		productTypeGroup = null,
		value = value,
		currency = currency,
		score = 0,
		blsPosition = 0,
		previousPage = null,
		errorText = null
	)

	// Fills exactly the six fields the event getters read.
	constructor(
		itemId: String?,
		offerType: String?,
		value: Double,
		currency: String?,
		score: Int,
		blsPosition: Int
	) : this(
		ctn = null,
		soc = null,
		userType = null,
		payType = null,
		subscriptionType = null,
		itemId = itemId,
		offerType = offerType,
		isFmc = false,
		isPrimary = false,
		socService = null,
		actionType = null,
		blsSalesChannelId = null,
		offerId = null,
		productTypeGroup = null,
		value = value,
		currency = currency,
		score = score,
		blsPosition = blsPosition,
		previousPage = null,
		errorText = null
	)

	// Feeds the dashboard getters. A null isFmc is stored as false, so a caller that passes null
	// for isFmc ends up with "fmc" set to false.
	constructor(
		soc: String?,
		userType: String?,
		isFmc: Boolean?,
		isPrimary: Boolean
	) : this(
		ctn = null,
		soc = soc,
		userType = userType,
		payType = null,
		subscriptionType = null,
		itemId = null,
		offerType = null,
		isFmc = isFmc ?: false,
		isPrimary = isPrimary,
		socService = null,
		actionType = null,
		blsSalesChannelId = null,
		offerId = null,
		productTypeGroup = null,
		value = 0.0,
		currency = null,
		score = 0,
		blsPosition = 0,
		previousPage = null,
		errorText = null
	)

	// The map value is ctn as it stands, so it can be null.
	fun getAccountHashMap() = hashMapOf("account" to ctn)
	fun getAccountBundle() = bundleOf(
		"account" to ctn
	)

	// the third argument is not stored
	constructor(itemId: String?, offerType: String?, extra: String?) : this(
		ctn = null,
		soc = null,
		userType = null,
		payType = null,
		subscriptionType = null,
		itemId = itemId,
		offerType = offerType,
		isFmc = false,
		isPrimary = false,
		socService = null,
		actionType = null,
		blsSalesChannelId = null,
		offerId = null,
		productTypeGroup = null,
		value = 0.0,
		currency = null,
		score = 0,
		blsPosition = 0,
		previousPage = null,
		errorText = null
	)

	// Reads only its argument and none of the instance's fields, so any instance gives the same
	// result for the same result string.
	fun getBiometricLoginResultHashMap(result: String?) = hashMapOf("command" to result)
	fun getBiometricLoginResultBundle(result: String?) = bundleOf(
		"command" to result
	)

	// Booleans go in as boxed values, so "fmc" and "primary" are never null here, while
	// "priceplan" and "type" can be.
	fun getDashbordHashMap() = hashMapOf("priceplan" to soc, "fmc" to isFmc, "primary" to isPrimary, "type" to userType)
	fun getDashbordBundle() = bundleOf(
		"priceplan" to soc,
		"fmc" to isFmc,
		"primary" to isPrimary,
		"type" to userType
	)

	fun getSpecialOfferClickedHashMap() = hashMapOf("id" to itemId, "type" to offerType)
	fun getSpecialOfferClickedBundle() = bundleOf(
		"id" to itemId,
		"type" to offerType
	)
	// The !! operators make this throw NullPointerException if itemId or offerType is null. The
	// clicked variant above and the Bundle below pass nulls through instead.
	fun getSpecialOfferHashMap() = hashMapOf("id" to itemId!!, "type" to offerType!!)
	fun getSpecialOfferBundle() = bundleOf(
		"id" to itemId,
		"type" to offerType
	)

	fun getPaymentHashMap() = hashMapOf("value" to value, "currency" to currency)
	fun getPaymentBundle() = bundleOf(
		"value" to value,
		"currency" to currency
	)
	// With the six-argument constructor, for example ("a1", "promo", 500.0, "KZT", 3, 2), this
	// gives id=a1, type=promo, value=500.0, currency=KZT, score=3, position=2.
	fun getEventHashMap() = hashMapOf(
		"id" to itemId,
		"type" to offerType,
		"value" to value,
		"currency" to currency,
		"score" to score,
		"position" to blsPosition
	)
	fun getEventBundle() = bundleOf(
		"id" to itemId,
		"type" to offerType,
		"value" to value,
		"currency" to currency,
		"score" to score,
		"position" to blsPosition
	)
	fun getErrorTextHashMap() = hashMapOf("account" to ctn, "text" to errorText)
	fun getErrorTextBundle() = bundleOf(
		"account" to ctn,
		"text" to errorText
	)

	// A fixed one-entry payload that ignores every field.
	fun getEmptyBodyHashMap() = hashMapOf("empty" to "")
	fun getEmptyBodyBundle() = bundleOf("empty" to "")


	// Returns 0 because no field is a file descriptor.
	override fun describeContents(): Int {
		return 0
	}

	// The write order is the wire format. Reordering or adding a field here without the same
	// change in createFromParcel shifts every later read.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(ctn)
		parcel.writeString(soc)
		parcel.writeString(userType)
		parcel.writeString(payType)
		parcel.writeString(subscriptionType)
		parcel.writeString(itemId)
		parcel.writeString(offerType)
		// Parcel has no boolean write used here, so true becomes 1 and false becomes 0.
		parcel.writeInt(if (isFmc) 1 else 0)
		parcel.writeInt(if (isPrimary) 1 else 0)
		parcel.writeString(socService)
		parcel.writeString(actionType)
		parcel.writeString(blsSalesChannelId)
		parcel.writeString(offerId)
		parcel.writeString(productTypeGroup)
		parcel.writeDouble(value)
		parcel.writeString(currency)
		parcel.writeInt(score)
		parcel.writeInt(blsPosition)
		parcel.writeString(previousPage)
		parcel.writeString(errorText)


	}



	// The Android runtime finds the static CREATOR field by name. A companion object named CREATOR
	// provides that field.
	companion object CREATOR : Parcelable.Creator<MetricsData> {
		override fun createFromParcel(parcel: Parcel): MetricsData {
			// Positional arguments follow the write order exactly. A read of any nonzero int
			// yields true for each flag.
			return MetricsData(parcel.readString(), //ctn
				parcel.readString(), //soc
				parcel.readString(), //userType
				parcel.readString(), //payType
				parcel.readString(), //subscriptionType
				parcel.readString(), //itemId
				parcel.readString(), //offerType
				parcel.readInt() != 0, //isFmc
				parcel.readInt() != 0, //isPrimary
				parcel.readString(), //socService
				parcel.readString(), //actionType
				parcel.readString(), //blsSalesChannelId
				parcel.readString(), //offerId
				parcel.readString(), //productTypeGroup
				parcel.readDouble(), //value
				parcel.readString(), //currency
				parcel.readInt(), //score
				parcel.readInt(), //blsPosition
				parcel.readString(), //previousPage
				parcel.readString()) //errorText
		}

		/**
		 * Returns an array of the requested size with every slot null, as the Creator contract
		 * expects.
		 */
		override fun newArray(size: Int): Array<MetricsData?> {
			return arrayOfNulls(size)
		}
	}
}
