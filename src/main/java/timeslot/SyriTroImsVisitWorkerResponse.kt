package timeslot

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Both workerNum and workerId are held, and every field is nullable, including contact details.
 */
data class SyriTroImsVisitWorkerResponse(
    @FieldAlias("login") var login: String?,
    @FieldAlias("firstName") var firstName: String?,
    @FieldAlias("lastName") var lastName: String?,
    @FieldAlias("email") var email: String?,
    @FieldAlias("phone") var phone: String?,
    @FieldAlias("workerNum") var workerNum: Int?,
    @FieldAlias("workerId") var workerId: Int?,
)
