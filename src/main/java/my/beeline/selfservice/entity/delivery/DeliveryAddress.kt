/*
 * Gson-mapped address with nullable flat, home and street strings, made Parcelable through code
 * generated by the parcelize plugin.
 */
package my.beeline.selfservice.entity.delivery

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryAddress(
        @SerializedName("flat") val flat: String?,
        @SerializedName("home") val home: String?,
        @SerializedName("street") val street: String?
) : Parcelable
