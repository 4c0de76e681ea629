/*
 * One order-history entry; no field has a default or accepts null, so a missing or null key makes
 * decoding fail.
 */
package my.beeline.hub.data.models.weldetec

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class OrderHistoryResponseItem(
    val orderType: String,
    val number: Int,
    val subject: String,
    val created: String,
    val status: String,
    val statusId: String
)
