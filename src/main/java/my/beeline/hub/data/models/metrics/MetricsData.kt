/*
 * Carries offer and payment metrics as a Parcelable value and builds analytics payload maps from
 * those fields each time they are read. Unset fields default to null, false or zero.
 */
package my.beeline.hub.data.models.metrics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MetricsData(
  val soc: String? = null,
  val userType: String? = null,
  val itemId: String? = null,
  val offerType: String? = null,
  val isFmc: Boolean = false,
  val isPrimary: Boolean = false,
  val value: Double = 0.00,
  val currency: String? = null,
  val score: Int = 0,
  val blsPosition: Int = 0,
) : Parcelable {
  /**
   * Sends soc under the priceplan key and userType under type, and builds a new map on every read.
   */
  val dashboardPayload: Map<String, Any?>
    get() = mapOf(
      Pair("priceplan", soc),
      Pair("fmc", isFmc),
      Pair("primary", isPrimary),
      "type" to userType
    )

  /**
   * Pairs the amount with its currency; an unset value is sent as 0.0.
   */
  val paymentPayload: Map<String, Any?>
    get() = mapOf(Pair("value", value),
    "currency" to currency,)

  /**
   * The offer fields of an offer-click event, computed on each access.
   */
  val eventPayload: Map<String, Any?>
    get() = mapOf(
      "offerId" to itemId,
      "type" to offerType,
      "price" to value,
      "currency" to currency,
      "blsScore" to score,
      "blsPosition" to blsPosition
    )
}
