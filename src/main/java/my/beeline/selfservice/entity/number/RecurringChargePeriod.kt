package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Carries a period as two strings, text and value, both non-nullable.
 */
data class RecurringChargePeriod(
    @FieldAlias("text")
    val text: String,
    @FieldAlias("value")
    val value: String
)
