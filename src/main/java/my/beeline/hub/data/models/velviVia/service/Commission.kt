package my.beeline.hub.data.models.velviVia.service

import app.annotations2.FieldAlias

/**
 * The annotation targets the backing field, unlike the other models here, which annotate the
 * constructor parameter.
 */
data class Commission (
    @field:FieldAlias("commission")
    var commission: Double? = null
)
