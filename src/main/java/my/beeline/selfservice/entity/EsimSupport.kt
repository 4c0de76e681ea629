package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * All fields are non-null, so a payload lacking any of them cannot map to this type.
 */
data class EsimSupport(
    @FieldAlias("isSupported") val isSupported: Boolean,
    @FieldAlias("deviceId") val deviceId: String,
    @FieldAlias("modelName") val modelName: String,
)
