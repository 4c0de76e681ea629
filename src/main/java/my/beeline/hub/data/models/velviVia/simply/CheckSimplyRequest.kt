package my.beeline.hub.data.models.velviVia.simply

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldAlias

@Keep
data class CheckSimplyRequest(
    @FieldAlias("msisdn")
    val msisdn: String
)
