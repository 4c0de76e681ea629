package my.beeline.hub.data.models.velviVia.service

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Inherits status and message, so isSuccessful can be checked before reading the bounds.
 */
class Limit  : JsonResponse() {
    @FieldAlias("minVal")
    var minVal: Int? = null

    @FieldAlias("maxVal")
    var maxVal: Int? = null

}
