package my.beeline.hub.data.models.velviVia.service

import app.annotations2.b_2

class ServiceResponse: JsonResponse() {
    /**
     * Payload under the "body" key; stays null when the response has no body.
     */
    @b_2("body")
    var body: ServiceResponseBody? = null
}
