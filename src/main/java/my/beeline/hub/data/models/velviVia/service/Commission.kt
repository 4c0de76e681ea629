package my.beeline.hub.data.models.velviVia.service

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * The annotation targets the backing field, unlike the other models here, which annotate the
 * constructor parameter.
 */
data class Commission (
    @field:FieldAlias("commission")
    var commission: Double? = null
)
