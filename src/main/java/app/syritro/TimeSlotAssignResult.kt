/*
 * Holds three nullable strings, id, status and login, compared by value; equals and hashCode both
 * use all three.
 */
package app.syritro

class TimeSlotAssignResult(
    val id: String?,
    val status: String?,
    val login: String?,
) {
    /**
     * Each null adds 0, so an instance with all three fields null hashes to 0, and any two such
     * instances are equal.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (login?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeSlotAssignResult) return false

        if (id != other.id) return false
        if (status != other.status) return false
        if (login != other.login) return false

        return true
    }

    override fun toString(): String {
        return "SyriTroOrderAssignTimeSlotResult(" +
                "id=$id, " +
                "status=$status, " +
                "login=$login" +
                ")"
    }
}
