/*
 * Request body pairing a city name with a numeric code num.
 */
package my.beeline.hub.data.models.beeline_pay.transport

class PayTransportByCodeRequestBody constructor(
    val city: String,
    val num: Long
)
