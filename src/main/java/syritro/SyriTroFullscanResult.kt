package syritro

import com.google.gson.annotations.SerializedName
import app.syritro.ImsOrder
import app.syritro.OrderRecord
import app.timeslot.TrafficCompensationResponse
import dev.drewhamilton.poko.Poko
import timeslot.SyriTroCaseItemResponse

/**
 * Every field is nullable, so a response that omits any key still maps; callers must handle null
 * for each list and value. Serialized names come from SerializedName and differ in style, e.g.
 * "ims_list" versus "caseList".
 */
@Poko
class SyriTroFullscanResult(
	@SerializedName(value = "status") val status : String?,
	@SerializedName(value = "replenishmentBalance") val replenishmentBalance : Double?,
	@SerializedName(value = "orders") val orders : List<OrderRecord>?,
	@SerializedName(value = "ims_list") val imsList : List<ImsOrder>?,
	@SerializedName(value = "traffic_compensation") val trafficCompensation : List<TrafficCompensationResponse>?,
	@SerializedName(value = "caseList") val caseList : List<SyriTroCaseItemResponse>?,
	@SerializedName(value = "phone") val phone : String?,
	@SerializedName(value = "address") val address : String?,
	@SerializedName(value = "message") val message : String?
)
