/*
 * Gson maps the response's snake_case JSON keys onto these fields: for example, "phone_1" becomes
 * contactNumber and "ctns" becomes phones, a list of numbers that each carry an optional soc.
 */
package my.beeline.android.syritro.api.model

import com.google.gson.annotations.SerializedName

data class TrafficCompensationResponse(
    @SerializedName("phone_1")
    val contactNumber: String? = null,
    @SerializedName("account_type")
    val accountType: String? = null,
    @SerializedName("soc")
    val soc: String? = null,
    @SerializedName("fttb_login")
    val fttbLogin: String? = null,
    @SerializedName("ctns")
    val phones: List<PhoneNumber>
) {
    data class PhoneNumber(
        @SerializedName("ctn")
        val ctn: String,
        @SerializedName("soc")
        val soc: String? = null
    )
}
