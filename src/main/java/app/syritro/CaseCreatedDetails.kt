/*
 * Bundles an optional caseId with two flags, compared by value: equals and hashCode both use all
 * three fields.
 */
package app.syritro

class CaseCreatedDetails(
    val caseId: String? = null,
    val result: Boolean = false,
    val pending: Boolean = false,
) {
    /**
     * Folds in result first, then caseId, then pending. With the defaults that gives 1237, then
     * 31*1237=38347, then 31*38347+1237=1189994.
     */
    override fun hashCode(): Int {
        var result1 = result.hashCode()
        result1 = 31 * result1 + (caseId?.hashCode() ?: 0)
        result1 = 31 * result1 + pending.hashCode()
        return result1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaseCreatedDetails) return false

        if (result != other.result) return false
        if (caseId != other.caseId) return false
        if (pending != other.pending) return false

        return true
    }

    override fun toString(): String {
        return "SyriTroCaseCreatedDetails(" +
                "result=$result, " +
                "caseId=$caseId, " +
                "pending=$pending" +
                ")"
    }
}
