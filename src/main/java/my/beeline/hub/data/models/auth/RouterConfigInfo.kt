/*
 * Immutable value pairing a numeric task id with a status string.
 */
package my.beeline.hub.data.models.auth

data class RouterConfigInfo(
    val taskId: Long,
    val status: String,
)
