/*
 * Extends JsonResponse with card-transfer bounds, read from JSON maxValue and minValue into maxVal
 * and minVal.
 */
package my.beeline.hub.data.models.beeline_pay.service

import com.google.gson.annotations.SerializedName

class TransferToCardConfigs : JsonResponse() {

    @SerializedName("maxValue")
    var maxVal: Int? = null

    @SerializedName("minValue")
    var minVal: Int? = null
}
