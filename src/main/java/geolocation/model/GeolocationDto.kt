package geolocation.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable because Gson can leave any key absent from the response as null.
 */
data class GeolocationDto(
    @SerializedName("code")
    val code: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("shopSlug")
    val shopSlug: String?,
)
