/*
 * Describes one product category read from JSON by Gson, and implementing Serializable also lets
 * instances be passed through Java object serialization.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductCategory(
    @SerializedName("description")
    val description: String,
    @SerializedName("displayType")
    val displayType: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("priority")
    val priority: Int,
    @SerializedName("title")
    val title: String
) : Serializable
