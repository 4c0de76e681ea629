package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName as FieldAlias
import java.io.Serializable

data class ProductCategory(
    @FieldAlias("description")
    val description: String,
    @FieldAlias("displayType")
    val displayType: String,
    @FieldAlias("icon")
    val icon: String,
    @FieldAlias("id")
    val id: String,
    @FieldAlias("priority")
    val priority: Int,
    @FieldAlias("title")
    val title: String
) : Serializable
