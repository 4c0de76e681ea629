package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Area may be null, but numbers is always a list, possibly empty.
 */
data class GoldenNumbers(
    @FieldAlias("area") val area: Area?,
    @FieldAlias("numbers") val numbers: List<NumberItem>,
)
