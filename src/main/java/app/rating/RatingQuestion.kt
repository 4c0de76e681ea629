package app.rating

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Survey question whose id is what answer qids and link qids refer to. Only id, text, type and
 * isRoot are exposed.
 */
data class RatingQuestion(
    @FieldAlias("id") private var id: Long?,
    @FieldAlias("type") private var type: Int?,
    @FieldAlias("txt") private var txt: String?,
    @FieldAlias("required") private var required: Boolean?,
    @FieldAlias("is_root") private var isRoot: Boolean?,
    @FieldAlias("enabled") private var enabled: Boolean?,
    @FieldAlias("range") private var range: List<Int>?
) {
    fun getId(): Long? {
        return id
    }

    fun getText(): String? {
        return txt
    }

    fun getType(): Int? {
        return type
    }

    fun getIsRoot(): Boolean? {
        return isRoot
    }
}
