/*
 * Models one payment service read by Gson, and @Parcelize lets it pass between Android components.
 * Every field is nullable with a null default, so missing keys stay null.
 */
package my.beeline.hub.data.models.beeline_pay.service

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceById(@SerializedName("id") val id: Long? = null,
                       @SerializedName("title") val title: String? = null,
                       @SerializedName("uiFields") val uiFields: List<UiFields>? = null,
                       @SerializedName("image") val image: String? = null,
                       @SerializedName("minValue") val minValue: Int? = null,
                       @SerializedName("maxValue") val maxValue: Int? = null,
                       @SerializedName("defaultValue") val defaultValue: Double? = null,
                       @SerializedName("fenvarioServiceName") val fenvarioServiceName: String? = null,
                       @SerializedName("template") val template: String? = null,
                       @SerializedName("paymentWay") val paymentWay: String? = null) : Parcelable {
    companion object {
        fun getJson(): String {
            // Sample with fixed values: two UiFields.empty entries, min 2, max 3, default 0.0, and
            // empty strings for the last three fields.
            val service = ServiceById(1L, "Примерный титул", listOf(UiFields.empty, UiFields.empty), "image.png", 2, 3, 0.0, "", "", "")
            // Gson names the JSON keys after the @SerializedName values, so the output has the
            // same shape it parses.
            return Gson().toJson(service)
        }
    }
}
