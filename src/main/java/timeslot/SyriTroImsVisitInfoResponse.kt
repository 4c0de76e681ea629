package timeslot

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * dateKey and dateTimeInfoSlot stay plain strings here, unlike the typed TimeSlot used in
 * SyriTroDateTimeSlot.
 */
data class SyriTroImsVisitInfoResponse(
    @FieldAlias("id") var id: Int?,
    @FieldAlias("statusId") var statusId: Int?,
    @FieldAlias("districtSlotId") var districtSlotId: Int?,
    @FieldAlias("active") var active: Boolean?,
    @FieldAlias("dateKey") var dateKey: String?,
    @FieldAlias("dateTimeInfoSlot") var dateTimeInfoSlot: String?,
    @FieldAlias("montageWorker") var montageWorker: SyriTroImsVisitWorkerResponse?
)
