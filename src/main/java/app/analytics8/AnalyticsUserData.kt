/*
 * Holds a user's identity, account and device attributes, with value equality and hashing over all
 * seven fields, so two instances built from the same data compare and hash alike.
 */
package app.analytics8

class AnalyticsUserData(
    val userId: String,
    val subAccount: String,
    val payType: String?,
    val type: String?,
    val mobileServices: String,
    val deviceId: String,
    val isOperatorUser: Boolean
) {
    /**
     * Compares field by field in declaration order and returns false at the first mismatch; the
     * nullable payType and type count as equal when both are null.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is AnalyticsUserData) return false
        val that = o
        if (userId != that.userId) return false
        if (subAccount != that.subAccount) return false
        if (payType != that.payType) return false
        if (type != that.type) return false
        if (mobileServices != that.mobileServices) return false
        if (deviceId != that.deviceId) return false
        if (isOperatorUser != that.isOperatorUser) return false
        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + subAccount.hashCode()
        // payType and type may be null, and Kotlin's nullable hashCode extension gives 0 for a
        // null value, so hashing never throws on them.
        result = 31 * result + payType.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + mobileServices.hashCode()
        result = 31 * result + deviceId.hashCode()
        // The Boolean adds 1231 for true and 1237 for false, the same constants
        // java.lang.Boolean.hashCode uses.
        result = 31 * result + if (isOperatorUser) 1231 else 1237
        return result
    }

    override fun toString(): String {
        return "AnalyticsUserData(" +
            "userId=$userId, " +
            "subAccount=$subAccount, " +
            "payType=$payType, " +
            "type=$type, " +
            "mobileServices=$mobileServices, " +
            "deviceId=$deviceId, " +
            "isOperatorUser=$isOperatorUser)"
    }
}
