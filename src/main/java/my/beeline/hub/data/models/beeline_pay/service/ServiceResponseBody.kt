/*
 * Holds the service lists Gson reads from the merchants and containers keys. setMerchants is the
 * only public way to replace merchants.
 */
package my.beeline.hub.data.models.beeline_pay.service

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class ServiceResponseBody {
    @SerializedName("merchants")
    var services: ArrayList<Service>? = null
        private set

    @SerializedName("containers")
    var containers: Array<Service>? = null
        private set

    fun setMerchants(services: ArrayList<Service>) {
        this.services = services
    }
}
