package my.beeline.hub.data.models.weldetec

import com.google.gson.annotations.SerializedName as FieldAlias

data class WeldeTecPasswordResponse(
    @FieldAlias("password") val password: String? = null
)
