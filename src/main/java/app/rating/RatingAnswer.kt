package app.rating

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * One answer option, tied to a RatingQuestion through qid. All fields are nullable, so a missing
 * field gives null rather than a default.
 */
data class RatingAnswer(
    @FieldAlias("id") private var id: Long?,
    @FieldAlias("qid") private var qid: Long?,
    @FieldAlias("txt") private var txt: String?,
    @FieldAlias("value") private var value: String?,
    @FieldAlias("position") private var position: Int?,
    @FieldAlias("is_custom") private var isCustom: Boolean?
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

    fun getIsCustom(): Boolean? {
        return isCustom
    }
}
