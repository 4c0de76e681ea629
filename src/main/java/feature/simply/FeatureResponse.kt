package feature.simply

import app.annotations2.b_2

class FeatureResponse {

    @b_2("key")
    private lateinit var key: String

    @b_2("enabled")
    private var enabled: Boolean? = null

    @b_2("cause")
    private var cause: FeatureError? = null

    class FeatureError {
        @b_2("key")
        private lateinit var key: String

        @b_2("message")
        private lateinit var message: String
    }

    //Признак включенности фичи

    fun getEnabled() = enabled
}
