package my.beeline.hub.data.models.velviVia.service

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Property names differ from the wire keys; FieldAlias maps title, serviceId to name, id. Every
 * field defaults to null.
 */
data class OperatorModel(
    @FieldAlias("title") val name: String? = null,
    @FieldAlias("image") val image: String? = null,
    @FieldAlias("serviceId") val id: Long? = null,
    @FieldAlias("minValue") val minValue: Int? = null,
    @FieldAlias("maxValue") val maxValue: Int? = null
)
