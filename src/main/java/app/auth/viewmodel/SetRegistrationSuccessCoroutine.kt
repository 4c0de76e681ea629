/*
 * Marks registration as succeeded on the view model's session.
 */
package app.auth.viewmodel

class SetRegistrationSuccessCoroutine {

    suspend fun AuthViewModel.invoke() {
        session.setRegistrationSucceeded(true)
    }
}
