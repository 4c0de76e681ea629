/*
 * Holds the maxValue and minValue JSON fields as nullable ints alongside JsonResponse.
 */
package my.beeline.hub.data.models.velviVia.service

import com.google.gson.annotations.SerializedName

class TransferToCardConfigs : JsonResponse() {
    @field:SerializedName("maxValue")
    var maxVal: Int? = null

    @field:SerializedName("minValue")
    var minVal: Int? = null
}
