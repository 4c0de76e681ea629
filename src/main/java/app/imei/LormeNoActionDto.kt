/*
 * Gson DTO for an action button; every field defaults to null, so JSON keys that are absent leave
 * their fields null.
 */
package app.imei

import com.google.gson.annotations.SerializedName

data class LormeNoActionDto(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("buttonStyle")
    val buttonStyle: String? = null,
    @SerializedName("buttonPosition")
    val buttonPosition: Int? = null,
    @SerializedName("url")
    val url: String? = null
)
