/*
 * Carries the login, names, contact details and two numeric ids of a worker, with equality over
 * all seven nullable fields. toString prints every field, email and phone included, so any log
 * line built from it carries those values.
 */
package app.syritro

class OrderVisitWorker(
    val login: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?,
    val workerNum: Int?,
    val workerId: Int?,
) {
    /**
     * Starts from login and adds each later field as 31*result plus its hash, with 0 for null. A
     * worker with every field null therefore hashes to 0, since each step is 31*0+0.
     */
    override fun hashCode(): Int {
        var result = login?.hashCode() ?: 0
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (workerNum?.hashCode() ?: 0)
        result = 31 * result + (workerId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderVisitWorker) return false

        if (login != other.login) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (email != other.email) return false
        if (phone != other.phone) return false
        if (workerNum != other.workerNum) return false
        if (workerId != other.workerId) return false

        return true
    }

    override fun toString(): String {
        return "SyriTroOrderVisitWorker(" +
                "login=$login, " +
                "firstName=$firstName, " +
                "lastName=$lastName, " +
                "email=$email, " +
                "phone=$phone, " +
                "workerNum=$workerNum, " +
                "workerId=$workerId" +
                ")"
    }
}
