package my.beeline.hub.data.models.velviVia.service

import app.annotations2.b_2

class ServiceByIdResponseBody {
    /**
     * Maps the JSON key "serviceById" onto this property; it is only set during deserialization.
     */
    @b_2("serviceById")
    var service: ServiceById? = null
        private set
}
