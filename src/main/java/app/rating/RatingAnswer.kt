/*
 * Gson model of one survey answer, read through getters whose names differ from the JSON keys: qid
 * comes back from getQuestionId and txt from getText.
 */
package app.rating

import com.google.gson.annotations.SerializedName

data class RatingAnswer(
    @SerializedName("id") private var id: Long?,
    @SerializedName("qid") private var qid: Long?,
    @SerializedName("txt") private var txt: String?,
    @SerializedName("value") private var value: String?,
    @SerializedName("position") private var position: Int?,
    @SerializedName("is_custom") private var isCustom: Boolean?
) {
    fun getId(): Long? {
        return id
    }

    fun getPosition(): Int? {
        return position
    }

    fun getQuestionId(): Long? {
        return qid
    }

    fun getText(): String? {
        return txt
    }

    fun getValue(): String? {
        return value
    }

    /**
     * This is a nullable Boolean, so a missing flag reads as null, not false.
     */
    fun getIsCustom(): Boolean? {
        return isCustom
    }
}
