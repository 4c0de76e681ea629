package timeslot

import com.google.gson.annotations.SerializedName

/**
 * dateKey and dateTimeInfoSlot stay plain strings here, unlike the typed TimeSlot used in
 * SyriTroDateTimeSlot.
 */
data class SyriTroImsVisitInfoResponse(
    @SerializedName("id") var id: Int?,
    @SerializedName("statusId") var statusId: Int?,
    @SerializedName("districtSlotId") var districtSlotId: Int?,
    @SerializedName("active") var active: Boolean?,
    @SerializedName("dateKey") var dateKey: String?,
    @SerializedName("dateTimeInfoSlot") var dateTimeInfoSlot: String?,
    @SerializedName("montageWorker") var montageWorker: SyriTroImsVisitWorkerResponse?
)
