package my.beeline.hub.data.models.velviVia.service

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as FieldAlias
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so a missing key leaves null rather than failing. Parcelize lets the
 * config travel between screens in a Bundle.
 */
@Parcelize
data class MaskConfig(
    @FieldAlias("type") val type: String?,
    @FieldAlias("value") val value: String?,
    @FieldAlias("weight") val weight: Int?,
    @FieldAlias("readOnly") val readOnly: Boolean?,
    @FieldAlias("toSend") val toSend: Boolean?,
    @FieldAlias("required") val required: Boolean?
) : Parcelable
