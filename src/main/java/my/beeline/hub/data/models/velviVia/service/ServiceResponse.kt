/*
 * Extends JsonResponse with a nullable payload parsed from the "body" key.
 */
package my.beeline.hub.data.models.velviVia.service

import com.google.gson.annotations.SerializedName

class ServiceResponse: JsonResponse() {
    @SerializedName("body")
    var body: ServiceResponseBody? = null
}
