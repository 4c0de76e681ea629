package my.beeline.hub.data.models.velviVia.simply

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldAlias

@Keep
data class CheckSimplyResponse(
    @FieldAlias("uri")
    val uri: String?,
    @FieldAlias("msisdn")
    val msisdn: String?,
    @FieldAlias("allowRegistration")
    val allowRegistration: Boolean?
)
