package my.beeline.selfservice.entity.number

import ze.b_2

/**
 * area is nullable, so a response may carry numbers without an area.
 */
data class GoldenNumbers(
    @b_2("area") val area: Area?,
    @b_2("numbers") val numbers: List<NumberItem>
)
