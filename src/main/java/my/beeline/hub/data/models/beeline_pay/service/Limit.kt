/*
 * Extends JsonResponse, so one parse yields status and message alongside a nullable integer range.
 */
package my.beeline.hub.data.models.beeline_pay.service

import com.google.gson.annotations.SerializedName

class Limit: JsonResponse() {
    @SerializedName("maxVal")
    var maxVal: Int? = null

    @SerializedName("minVal")
    var minVal: Int? = null
}
