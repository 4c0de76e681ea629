package my.beeline.hub.data.models.velviVia.simply

import androidx.annotation.Keep
import app.annotations2.FieldAlias

@Keep
data class CheckSimplyRequest(
    @FieldAlias("msisdn")
    val msisdn: String
)
