package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName as FieldAlias

// Категория номера
data class NumberCategory(
    @field:FieldAlias("id") val id: Long,
    @field:FieldAlias("name") val name: String,
    @field:FieldAlias("price") val price: Int,
    @field:FieldAlias("displayPrice") val displayPrice: String
)
