package timeslot

import com.google.gson.annotations.SerializedName as FieldAlias
import app.timeslot.TrafficCompensationResponse

/**
 * Every field is nullable. The address is kept both as fullAddress text and as numeric city,
 * street and house ids, with flat as a string. The properties phone1 and phone2 differ from their
 * aliases phone_1 and phone_2.
 */
data class SyriTroImsDetailsResponse(
    @FieldAlias("createdDate") var createdDate: String?,
    @FieldAlias("updatedDate") var updatedDate: String?,
    @FieldAlias("status") var status: String?,
    @FieldAlias("statusDate") var statusDate: String?,
    @FieldAlias("topicId") var topicId: String?,
    @FieldAlias("topicDescription") var topicDescription: String?,
    @FieldAlias("fullAddress") var fullAddress: String?,
    @FieldAlias("cityId") var cityId: Int?,
    @FieldAlias("streetId") var streetId: Int?,
    @FieldAlias("houseId") var houseId: Int?,
    @FieldAlias("flat") var flat: String?,
    @FieldAlias("firstname") var firstname: String?,
    @FieldAlias("lastname") var lastname: String?,
    @FieldAlias("workingRoleId") var workingRoleId: Int?,
    @FieldAlias("workingRoleName") var workingRoleName: String?,
    @FieldAlias("description") var description: String?,
    @FieldAlias("id") var id: Int?,
    @FieldAlias("phone") var phone: String?,
    @FieldAlias("phone_1") var phone1: String?,
    @FieldAlias("phone_2") var phone2: String?,
    @FieldAlias("visitInfo") var visitInfo: SyriTroImsVisitInfoResponse?,
    @FieldAlias("trafficCompensation") var trafficCompensation: List<TrafficCompensationResponse>?
)
