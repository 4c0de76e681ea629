/*
 * Gson model mapping the JSON "merchants" array to a list that callers can only read.
 */
package my.beeline.hub.data.models.velviVia.service

import com.google.gson.annotations.SerializedName

class ServiceResponseBody {
    @SerializedName("merchants")
    var services: ArrayList<Service>? = null
        private set
}
