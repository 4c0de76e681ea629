/*
 * Holds one details record parsed from JSON by Gson, each property bound to its JSON key by
 * @SerializedName, so "phone_1" and "phone_2" fill phone1 and phone2. The nested visitInfo object
 * and the trafficCompensation array parse into their own response types.
 */
package my.beeline.android.syritro.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON leaves it null; the null default on
 * trafficCompensation only spares Kotlin callers from passing it.
 */
data class SyriTroImsDetailsResponse(
    @SerializedName("createdDate")
    val createdDate: String?,
    @SerializedName("updatedDate")
    val updatedDate: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusDate")
    val statusDate: String?,
    @SerializedName("topicId")
    val topicId: String?,
    @SerializedName("topicDescription")
    val topicDescription: String?,
    @SerializedName("fullAddress")
    val fullAddress: String?,
    @SerializedName("cityId")
    val cityId: Int?,
    @SerializedName("streetId")
    val streetId: Int?,
    @SerializedName("houseId")
    val houseId: Int?,
    @SerializedName("flat")
    val flat: String?,
    @SerializedName("firstname")
    val firstname: String?,
    @SerializedName("lastname")
    val lastname: String?,
    @SerializedName("workingRoleId")
    val workingRoleId: Int?,
    @SerializedName("workingRoleName")
    val workingRoleName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("phone_1")
    val phone1: String?,
    @SerializedName("phone_2")
    val phone2: String?,
    @SerializedName("visitInfo")
    val visitInfo: SyriTroImsVisitInfoResponse?,
    @SerializedName("trafficCompensation")
    val trafficCompensation: List<TrafficCompensationResponse>? = null,
)
