package my.beeline.selfservice.entity.number

import ze.b_2

/**
 * Both fields are non-null strings mapped to "deviceId" and "number".
 */
data class ReserveNumber(
    @b_2("deviceId") val deviceId: String,
    @b_2("number") val number: String
)
