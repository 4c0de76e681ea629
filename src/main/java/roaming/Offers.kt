package roaming

import java.util.ArrayList

/**
 * The user's connected roaming offers with the notification shown above them; both may be absent.
 */
data class Offers(
    val connectedRoamings: ArrayList<Offer2>?,
    val notification: B2BRoamingNotification?,
)
