package syritro

import com.google.gson.annotations.SerializedName as FieldAlias
import app.syritro.ImsOrder
import app.syritro.OrderRecord
import app.timeslot.TrafficCompensationResponse
import dev.drewhamilton.poko.Poko
import timeslot.SyriTroCaseItemResponse

/**
 * Every field is nullable, so a response that omits any key still maps; callers must handle null
 * for each list and value. Serialized names come from FieldAlias and differ in style, e.g.
 * "ims_list" versus "caseList".
 */
@Poko
class SyriTroFullscanResult(
	@FieldAlias(value = "status") val status : String?,
	@FieldAlias(value = "replenishmentBalance") val replenishmentBalance : Double?,
	@FieldAlias(value = "orders") val orders : List<OrderRecord>?,
	@FieldAlias(value = "ims_list") val imsList : List<ImsOrder>?,
	@FieldAlias(value = "traffic_compensation") val trafficCompensation : List<TrafficCompensationResponse>?,
	@FieldAlias(value = "caseList") val caseList : List<SyriTroCaseItemResponse>?,
	@FieldAlias(value = "phone") val phone : String?,
	@FieldAlias(value = "address") val address : String?,
	@FieldAlias(value = "message") val message : String?
)
