package accounts

/**
 * One account in a multiple accounts group.
 *
 * @param current является текущим аккаунтом.
 * @param account аккаунт.
 * @param userType тип аккаунта.
 * @param groupName имя группы.
 * @param userName имя владельца аккаунта.
 * @param state состояние аккаунта.
 * @param address адрес.
 * @param group группа.
 * @param mainInGroup является главным аккаунтом в группе.
 * */
class MultiAccount(
    val current: Boolean,
    val account: String,
    val userType: String,
    val groupName: String,
    val userName: String,
    val state: String,
    val address: String,
    val group: String,
    val mainInGroup: Boolean,
) {
    /**
     * Equality covers every field, including the current and mainInGroup flags, so the same
     * account with a different state or current flag counts as a different entry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiAccount) return false
        if (account != other.account) return false
        if (userType != other.userType) return false
        if (groupName != other.groupName) return false
        if (current != other.current) return false
        if (mainInGroup != other.mainInGroup) return false
        if (userName != other.userName) return false
        if (state != other.state) return false
        if (address != other.address) return false
        if (group != other.group) return false
        return true
    }

    /**
     * Hashes the same fields equality compares, in the same order, so equal instances always
     * produce equal hashes; changing one method without the other breaks hashed collections.
     */
    override fun hashCode(): Int {
        var result = account.hashCode()
        result = 31 * result + userType.hashCode()
        result = 31 * result + groupName.hashCode()
        result = 31 * result + current.hashCode()
        result = 31 * result + mainInGroup.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + group.hashCode()
        return result
    }

    /**
     * The string lists account first and follows the equality order rather than the constructor
     * order.
     */
    override fun toString(): String {
        return "MultiAccount(account=$account, userType=$userType, groupName=$groupName, " +
                "current=$current, mainInGroup=$mainInGroup, userName=$userName, state=$state, " +
                "address=$address, group=$group)"
    }
}
