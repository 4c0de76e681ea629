/*
 * A contact in the messenger list that pairs address-book name parts with messenger membership.
 */
package my.beeline.hub.feature.messenger.data.model

import androidx.annotation.Keep

@Keep
data class MessengerBeelineContact(
    val name: String,
    val surname: String,
    val mobileNumber: String,
    val isBeelineUser: Boolean,
    val jid: String? = null,
    val status: String? = null,
) {
    /**
     * This always joins with one space, so an empty surname gives "Ann ".
     */
    val fullName: String
        get() = "$name $surname"
}
