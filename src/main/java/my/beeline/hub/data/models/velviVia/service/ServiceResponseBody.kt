package my.beeline.hub.data.models.velviVia.service

import app.annotations2.b_2

class ServiceResponseBody {
    /**
     * The JSON key is "merchants", while the property is named services.
     */
    @b_2("merchants")
    var services: ArrayList<Service>? = null
        private set
}
