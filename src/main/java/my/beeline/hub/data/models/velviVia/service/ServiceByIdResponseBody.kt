/*
 * Gson model for a body whose "serviceById" key holds one ServiceById.
 */
package my.beeline.hub.data.models.velviVia.service

import com.google.gson.annotations.SerializedName

class ServiceByIdResponseBody {
    @SerializedName("serviceById")
    var service: ServiceById? = null
        private set
}
