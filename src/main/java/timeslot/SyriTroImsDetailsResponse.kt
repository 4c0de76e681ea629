/*
 * Gson target for a details response: dates and status stay raw strings, the address arrives both
 * as fullAddress text and as city, street and house ids, and visitInfo and trafficCompensation
 * nest further response types. Every field is nullable and mutable, so each one needs a null check
 * before use. JSON keys match property names except phone_1 and phone_2, which fill phone1 and
 * phone2.
 */
package timeslot

import com.google.gson.annotations.SerializedName
import app.timeslot.TrafficCompensationResponse

data class SyriTroImsDetailsResponse(
    @SerializedName("createdDate") var createdDate: String?,
    @SerializedName("updatedDate") var updatedDate: String?,
    @SerializedName("status") var status: String?,
    @SerializedName("statusDate") var statusDate: String?,
    @SerializedName("topicId") var topicId: String?,
    @SerializedName("topicDescription") var topicDescription: String?,
    @SerializedName("fullAddress") var fullAddress: String?,
    @SerializedName("cityId") var cityId: Int?,
    @SerializedName("streetId") var streetId: Int?,
    @SerializedName("houseId") var houseId: Int?,
    @SerializedName("flat") var flat: String?,
    @SerializedName("firstname") var firstname: String?,
    @SerializedName("lastname") var lastname: String?,
    @SerializedName("workingRoleId") var workingRoleId: Int?,
    @SerializedName("workingRoleName") var workingRoleName: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("id") var id: Int?,
    @SerializedName("phone") var phone: String?,
    @SerializedName("phone_1") var phone1: String?,
    @SerializedName("phone_2") var phone2: String?,
    @SerializedName("visitInfo") var visitInfo: SyriTroImsVisitInfoResponse?,
    @SerializedName("trafficCompensation") var trafficCompensation: List<TrafficCompensationResponse>?
)
