package my.beeline.hub.network

import my.beeline.hub.data.models.velviVia.DorteDorResponseError

/**
 * A DorteDor call answered with an error body; error is that body as parsed, null when it was
 * empty.
 */
class DorteDorApiException(val error: DorteDorResponseError?) : Exception(error?.userMessage)
