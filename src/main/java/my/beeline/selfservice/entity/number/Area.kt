package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

/**
 * Each field is mapped to the key given in its SerializedName annotation, e.g. id to "Id".
 */
data class Area(
    @SerializedName("area") val area: String,
    @SerializedName("Id") val id: Long,
    @SerializedName("price") val price: Int
)
