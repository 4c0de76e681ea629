/*
 * Holds an account identifier and an optional address and compares instances by both values;
 * equals and hashCode read the same two fields, and a null address hashes to zero, so equal
 * instances always hash alike.
 */
package accounts

class WeldeTecAccount(
    val account: String,
    val address: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeldeTecAccount) return false
        if (account != other.account) return false
        if (address != other.address) return false
        return true
    }

    override fun hashCode(): Int {
        var result = account.hashCode()
        result = 31 * result + (address?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WeldeTecAccount(account=$account, address=$address)"
    }
}
