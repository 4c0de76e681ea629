package my.beeline.selfservice.entity

import app.annotations2.FieldAlias

/**
 * Area may be null, but numbers is always a list, possibly empty.
 */
data class GoldenNumbers(
    @FieldAlias("area") val area: Area?,
    @FieldAlias("numbers") val numbers: List<NumberItem>,
)
