package my.beeline.hub.data.models.velviVia.service

import app.annotations2.FieldAlias

/**
 * The JSON keys maxValue and minValue are mapped onto the integer fields maxVal and minVal.
 */
class TransferToCardConfigs : JsonResponse() {
    @field:FieldAlias("maxValue")
    var maxVal: Int? = null

    @field:FieldAlias("minValue")
    var minVal: Int? = null
}
