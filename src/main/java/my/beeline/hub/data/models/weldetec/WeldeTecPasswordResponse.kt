package my.beeline.hub.data.models.weldetec

import app.annotations2.FieldAlias

data class WeldeTecPasswordResponse(
    @FieldAlias("password") val password: String? = null
)
