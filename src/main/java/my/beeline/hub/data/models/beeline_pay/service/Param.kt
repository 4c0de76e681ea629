/*
 * Carries input-check settings that Gson reads from JSON. @Parcelize makes it Parcelable, so it
 * can be put into an Android Bundle or Intent.
 */
package my.beeline.hub.data.models.beeline_pay.service

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The keys is, max and min fill exact_length, max_length and min_length; tooLong and tooShort are
 * strings, not lengths.
 */
@Parcelize
data class Param(
    @SerializedName("message") val message: String?,
    @SerializedName("pattern") val pattern: String?,
    @SerializedName("numberPattern") val numberPattern: String?,
    @SerializedName("integerPattern") val integerPattern: String?,
    @SerializedName("allowEmpty") val allowEmpty: Boolean?,
    @SerializedName("is") val exact_length: Int?,
    @SerializedName("max") val max_length: Int?,
    @SerializedName("min") val min_length: Int?,
    @SerializedName("tooLong") val tooLong: String?,
    @SerializedName("tooShort") val tooShort: String?
) : Parcelable
