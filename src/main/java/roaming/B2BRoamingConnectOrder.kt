/*
 * Holds a roaming connect order response; every field is nullable, so each may be absent.
 */
package roaming

import java.util.ArrayList

data class B2BRoamingConnectOrder(
    val allowed: Boolean?,
    val orderId: Int?,
    val title: String?,
    val message: String?,
    val icon: String?,
    val actions: ArrayList<B2BRoamingAction>?,
    val notifications: ArrayList<B2BRoamingNotification>?,
    val `error`: String?,
)
