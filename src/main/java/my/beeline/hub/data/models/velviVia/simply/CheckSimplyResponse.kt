package my.beeline.hub.data.models.velviVia.simply

import androidx.annotation.Keep
import app.annotations2.FieldAlias

@Keep
data class CheckSimplyResponse(
    @FieldAlias("uri")
    val uri: String?,
    @FieldAlias("msisdn")
    val msisdn: String?,
    @FieldAlias("allowRegistration")
    val allowRegistration: Boolean?
)
