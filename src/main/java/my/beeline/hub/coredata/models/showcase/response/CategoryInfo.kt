package my.beeline.hub.coredata.models.showcase.response

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Each field maps to the same-named serialized key; any may be absent, so it is nullable.
 */
data class CategoryInfo(
    @field:FieldAlias("state")
    val state: CategoryState?,
    @field:FieldAlias("title")
    val title: String?,
    @field:FieldAlias("iconUrl")
    val iconUrl: String?
)
