/*
 * Gson model holding a source and a target qid plus a cnd type, operator and value, each nullable;
 * only the target qid and the cnd value have getters.
 */
package app.rating

import com.google.gson.annotations.SerializedName

data class RatingLink(
    @SerializedName("id") private var id: Long?,
    @SerializedName("source_qid") private var sourceQid: Long?,
    @SerializedName("target_qid") private var targetQid: Long?,
    @SerializedName("cnd_type") private var cndType: Int?,
    @SerializedName("cnd_operator") private var cndOperator: String?,
    @SerializedName("cnd_value") private var cndValue: String?
) {
    fun getCndValue(): String? {
        return cndValue
    }

    fun getTargetQid(): Long? {
        return targetQid
    }
}
