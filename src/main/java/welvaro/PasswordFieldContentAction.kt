package welvaro

import kotlinx.coroutines.CoroutineScope
import password.PasswordController

// Submits the entered password from the password field content.
class PasswordFieldContentAction(
    val controller: PasswordController,
    val password: String,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is unused. This submits the password captured at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        controller.submit(password)
    }
}
