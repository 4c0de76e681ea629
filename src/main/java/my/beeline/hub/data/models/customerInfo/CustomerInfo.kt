/*
 * Holds a customer's identity fields; Gson reads and writes each property under the JSON key in
 * its @SerializedName annotation, not under the property name.
 */
package my.beeline.hub.data.models.customerInfo

import com.google.gson.annotations.SerializedName

data class CustomerInfo(
    @SerializedName("inn")
    var iin: String,
    @SerializedName("firstName")
    var name: String,
    @SerializedName("lastBusinnessName")
    var lastName: String,
    @SerializedName("additionalTitle")
    var middleName: String
)
