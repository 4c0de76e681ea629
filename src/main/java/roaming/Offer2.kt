package roaming

import my.beeline.hub.coredata.models.BlsOffer

/**
 * One connected roaming offer: its product and the notification id sent with it.
 */
data class Offer2(
    val product: BlsOffer?,
    val notification: Long?,
)
