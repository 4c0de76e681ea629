/*
 * Gson reads these nullable settings by key, and @Parcelize generates the Parcelable code so an
 * instance can be placed in a Bundle or Intent.
 */
package my.beeline.hub.data.models.beeline_pay.service

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
 data class MaskConfig(
    @SerializedName("type") val type: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("weight") val weight: Int?,
    @SerializedName("readOnly") val readOnly: Boolean?,
    @SerializedName("toSend") val toSend: Boolean?,
    @SerializedName("required") val required: Boolean?
 ): Parcelable
