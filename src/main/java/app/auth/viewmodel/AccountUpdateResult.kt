/*
 * Account-update request states: idle, loading, or failure carrying optional message and code.
 */
package app.auth.viewmodel

sealed class AccountUpdateResult {
    object Idle : AccountUpdateResult()
    object Loading : AccountUpdateResult()
    data class Failure(
        val errorMessage: String?,
        val errorCode: Int?
    ) : AccountUpdateResult()
}
