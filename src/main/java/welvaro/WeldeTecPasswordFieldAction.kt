package welvaro

import kotlinx.coroutines.CoroutineScope
import password.PasswordController

// Submits the entered password from the fixed internet password field.
class WeldeTecPasswordFieldAction(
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
