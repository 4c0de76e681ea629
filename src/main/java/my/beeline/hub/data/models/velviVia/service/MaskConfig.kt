/*
 * Describes one mask rule that Gson fills from the JSON keys named in SerializedName; every field
 * is nullable, so an absent key gives null.
 */
package my.beeline.hub.data.models.velviVia.service

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so an instance can travel in an Intent or Bundle.
 */
@Parcelize
data class MaskConfig(
    @SerializedName("type") val type: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("weight") val weight: Int?,
    @SerializedName("readOnly") val readOnly: Boolean?,
    @SerializedName("toSend") val toSend: Boolean?,
    @SerializedName("required") val required: Boolean?
) : Parcelable
