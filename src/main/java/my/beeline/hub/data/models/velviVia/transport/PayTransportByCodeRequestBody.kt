/*
 * Plain request body pairing a city string with a Long num, without serialization annotations.
 */
package my.beeline.hub.data.models.velviVia.transport

class PayTransportByCodeRequestBody(
    val city: String,
    val num: Long
)
