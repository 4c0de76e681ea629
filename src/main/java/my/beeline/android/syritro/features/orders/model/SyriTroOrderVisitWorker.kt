/*
 * Worker details attached to a visit; all seven fields are nullable, so any of them may be absent.
 */
package my.beeline.android.syritro.features.orders.model

data class SyriTroOrderVisitWorker(
    val login: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?,
    val workerNum: Int?,
    val workerId: Int?
)
