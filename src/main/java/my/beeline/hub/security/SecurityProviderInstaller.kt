/*
 * A suspending security provider install that reports either Success or Failure.
 */
package my.beeline.hub.security

interface SecurityProviderInstaller {

    suspend fun installIfNeeded(): Result

    sealed interface Result {
        object Success : Result
        object Failure : Result
    }
}
