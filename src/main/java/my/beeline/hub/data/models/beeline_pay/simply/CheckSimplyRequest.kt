/*
 * Gson request body carrying only the subscriber msisdn under its own key.
 */
package my.beeline.hub.data.models.beeline_pay.simply

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Stops the shrinker from removing or renaming this class.
 */
@Keep
data class CheckSimplyRequest constructor(
    @SerializedName("msisdn") val msisdn: String,
)
