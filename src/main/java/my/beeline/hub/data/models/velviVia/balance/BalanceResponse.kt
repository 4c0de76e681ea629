/*
 * Models a balance reply read by Gson, where total and account are declared non-null and mobile
 * and overdraft may be absent. Equality and hashing compare all four through RoundedValue's own
 * rules.
 */
package my.beeline.hub.data.models.velviVia.balance

import com.google.gson.annotations.SerializedName

data class BalanceResponse(@SerializedName("total") val total: RoundedValue, @SerializedName("account") val account: RoundedValue, @SerializedName("mobile") val mobile: RoundedValue?, @SerializedName("overdraft") val overdraft: RoundedValue?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BalanceResponse) {
            return false
        }
        if (this.total != other.total) {
            return false
        }
        if (this.account != other.account) {
            return false
        }
        if (this.mobile != other.mobile) {
            return false
        }
        return this.overdraft == other.overdraft
    }

    override fun hashCode(): Int {
        // A null mobile or overdraft adds 0, so with both null the result is (total*31 +
        // account)*31*31. Null in one response and a value in the other counts as unequal.
        val hashCode = ((this.total.hashCode() * 31 + this.account.hashCode()) * 31 + if (this.mobile != null) this.mobile.hashCode() else 0) * 31
        return hashCode + if (this.overdraft != null) this.overdraft.hashCode() else 0
    }

    override fun toString(): String {
        return "BalanceResponse(total=" + this.total + ", account=" + this.account + ", mobile=" + this.mobile + ", overdraft=" + this.overdraft + ")"
    }
}
