/*
 * Gson model of one survey question holding its id, type code, text, required, is_root and enabled
 * flags and a range list; getters expose only the id, text, type and is_root, all nullable.
 */
package app.rating

import com.google.gson.annotations.SerializedName

data class RatingQuestion(
    @SerializedName("id") private var id: Long?,
    @SerializedName("type") private var type: Int?,
    @SerializedName("txt") private var txt: String?,
    @SerializedName("required") private var required: Boolean?,
    @SerializedName("is_root") private var isRoot: Boolean?,
    @SerializedName("enabled") private var enabled: Boolean?,
    @SerializedName("range") private var range: List<Int>?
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
