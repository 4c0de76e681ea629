/*
 * Holds the worker nested as montageWorker in a visit info response; all seven fields are
 * nullable, and workerNum and workerId parse as Int.
 */
package timeslot

import com.google.gson.annotations.SerializedName

data class SyriTroImsVisitWorkerResponse(
    @SerializedName("login") var login: String?,
    @SerializedName("firstName") var firstName: String?,
    @SerializedName("lastName") var lastName: String?,
    @SerializedName("email") var email: String?,
    @SerializedName("phone") var phone: String?,
    @SerializedName("workerNum") var workerNum: Int?,
    @SerializedName("workerId") var workerId: Int?,
)
