/*
 * Parcelable Gson model; @Parcelize generates the parceling code, and only qrCode is declared
 * non-null.
 */
package my.beeline.selfservice.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EsimData(
    @SerializedName("hash") val hash: String?,
    @SerializedName("qrCode") val qrCode: String,
    @SerializedName("ctn") val ctn: String?,
) : Parcelable
