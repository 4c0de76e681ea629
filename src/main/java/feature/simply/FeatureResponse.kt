/*
 * Gson model of a feature-state reply holding a key, a nullable enabled flag and an optional cause
 * with a key and a message. Only the flag is readable from outside.
 */
package feature.simply

import com.google.gson.annotations.SerializedName

class FeatureResponse {

    @SerializedName("key")
    private lateinit var key: String

    @SerializedName("enabled")
    private var enabled: Boolean? = null

    @SerializedName("cause")
    private var cause: FeatureError? = null

    class FeatureError {
        @SerializedName("key")
        private lateinit var key: String

        @SerializedName("message")
        private lateinit var message: String
    }

    //Признак включенности фичи

    fun getEnabled() = enabled
}
