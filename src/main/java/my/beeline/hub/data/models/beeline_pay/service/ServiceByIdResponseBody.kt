/*
 * Holds the service Gson reads from the serviceById key; its setter is private.
 */
package my.beeline.hub.data.models.beeline_pay.service

import com.google.gson.annotations.SerializedName

class ServiceByIdResponseBody {
    @SerializedName("serviceById")
    var service: ServiceById? = null
        private set
}
