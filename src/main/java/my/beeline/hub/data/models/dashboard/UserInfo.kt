/*
 * Gathers a subscriber's identity, account and device fields, plus a region that can be reassigned
 * and an address.
 */
package my.beeline.hub.data.models.dashboard

import my.beeline.hub.data.models.region.Regions

data class UserInfo(
    val msisdn: String?,
    val firstName: String?,
    val lastName: String?,
    val subscriptionType: String?,
    val payType: String?,
    val ban: String?,
    val simType: String?,
    val deviceType: String?,
    val userType: String?,
    var region: Regions?,
    val addressInfo: AddressInfo?
) {
    /**
     * Joins the first and last name with one space, so Ivan and Petrov give "Ivan Petrov".
     */
    val fullName: String get() = listOf(firstName, lastName).joinToString(" ")
}
