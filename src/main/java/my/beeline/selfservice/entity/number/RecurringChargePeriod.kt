package my.beeline.selfservice.entity.number

import app.annotations2.FieldAlias

/**
 * Carries a period as two strings, text and value, both non-nullable.
 */
data class RecurringChargePeriod(
    @FieldAlias("text")
    val text: String,
    @FieldAlias("value")
    val value: String
)
