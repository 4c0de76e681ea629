/*
 * Reports an account's agreement record for a service: a numeric record id, the service id,
 * creation time kept as a string, and a nullable active flag.
 */
package my.beeline.hub.showcase.models.services

import com.google.gson.annotations.SerializedName

data class ServiceAgreementStatusResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("serviceId") val serviceId: String?,
    @SerializedName("account") val account: String?,
    @SerializedName("createDateTime") val createDateTime: String?,
    @SerializedName("active") val active: Boolean?,
)
