/*
 * Holds the visit block nested in the details record, each property read by Gson from the
 * same-named JSON key.
 */
package my.beeline.android.syritro.api.model

import com.google.gson.annotations.SerializedName
import timeslot.SyriTroImsVisitWorkerResponse

/**
 * All properties are nullable, so missing keys leave them null; montageWorker is a nested object.
 */
data class SyriTroImsVisitInfoResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("statusId")
    val statusId: Int?,
    @SerializedName("districtSlotId")
    val districtSlotId: Int?,
    @SerializedName("active")
    val active: Boolean?,
    @SerializedName("dateKey")
    val dateKey: String?,
    @SerializedName("dateTimeInfoSlot")
    val dateTimeInfoSlot: String?,
    @SerializedName("montageWorker")
    val montageWorker: SyriTroImsVisitWorkerResponse?,
)
