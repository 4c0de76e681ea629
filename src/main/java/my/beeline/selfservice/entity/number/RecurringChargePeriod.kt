/*
 * A recurring charge period read by Gson as two string fields, a text and a value.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

data class RecurringChargePeriod(
    @SerializedName("text")
    val text: String,
    @SerializedName("value")
    val value: String
)
