package my.beeline.hub.data.models.velviVia.service

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * The JSON keys maxValue and minValue are mapped onto the integer fields maxVal and minVal.
 */
class TransferToCardConfigs : JsonResponse() {
    @field:FieldAlias("maxValue")
    var maxVal: Int? = null

    @field:FieldAlias("minValue")
    var minVal: Int? = null
}
