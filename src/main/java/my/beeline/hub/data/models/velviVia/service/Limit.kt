/*
 * Adds integer min and max bounds to the status, message and error fields inherited from
 * JsonResponse.
 */
package my.beeline.hub.data.models.velviVia.service

import com.google.gson.annotations.SerializedName

class Limit  : JsonResponse() {
    @SerializedName("minVal")
    var minVal: Int? = null

    @SerializedName("maxVal")
    var maxVal: Int? = null

}
