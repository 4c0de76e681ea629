/*
 * Carries a record tied to a field id, with a type string and a Param payload, mapped from JSON by
 * Gson and passed as a Parcelable.
 */
package my.beeline.hub.data.models.beeline_pay.service

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, so keys missing from the JSON come out as null.
 */
@Parcelize
data class Validations(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("field_id")
    val field_id: Long?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("param")
    val param: Param?
) : Parcelable
