/*
 * Carries one key and value pair tied to a field id, mapped from JSON by Gson and passed between
 * components as a Parcelable.
 */
package my.beeline.hub.data.models.beeline_pay.service

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All four properties are nullable, so missing JSON keys leave them null.
 */
@Parcelize
data class Values(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("field_id")
    val field_id: Long?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("value")
    val value: String?
) : Parcelable
