/*
 * Maps an area entry whose id comes from the capitalised "Id" key.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

data class Area(
    @SerializedName("area")
    val area: String,
    @SerializedName("Id")
    val id: Long,
    @SerializedName("price")
    val price: Int
)
