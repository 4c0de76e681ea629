package app.rating

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Condition between a source and a target question. Only the condition value and the target
 * question id are exposed.
 */
data class RatingLink(
    @FieldAlias("id") private var id: Long?,
    @FieldAlias("source_qid") private var sourceQid: Long?,
    @FieldAlias("target_qid") private var targetQid: Long?,
    @FieldAlias("cnd_type") private var cndType: Int?,
    @FieldAlias("cnd_operator") private var cndOperator: String?,
    @FieldAlias("cnd_value") private var cndValue: String?
) {
    fun getCndValue(): String? {
        return cndValue
    }

    fun getTargetQid(): Long? {
        return targetQid
    }
}
