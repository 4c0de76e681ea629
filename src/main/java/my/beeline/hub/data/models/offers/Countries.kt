package my.beeline.hub.data.models.offers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Страны
 */
data class Countries(
    @field:SerializedName("countries")
    val countries: List<String>,
    @field:SerializedName("title")
    val title: String
): Serializable
