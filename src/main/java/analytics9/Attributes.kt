/*
 * Nullable key/value pair that Gson maps to the names key and value.
 */
package analytics9

import com.google.gson.annotations.SerializedName

data class Attributes (
    @SerializedName("key") val key: String?,
    @SerializedName("value") val value: Any?
)
