package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

// Категория номера
data class NumberCategory(
    @field:SerializedName("id") val id: Long,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("price") val price: Int,
    @field:SerializedName("displayPrice") val displayPrice: String
)
