/*
 * Contract between the contact-details screen and its logic: the view observes state, which
 * carries translated labels and a loading flag, and it pushes name and phone edits before calling
 * submit.
 */
package phone.mask

import kotlinx.coroutines.flow.StateFlow

interface ContactComponent {

    val state: StateFlow<State>

    fun goBack()

    fun setPhone(number: String)

    fun getPhone(): String
    fun getName(): String

    fun submit()

    fun setName(name: String)

    data class State(
        val localization: Localization,

        val isLoading: Boolean = false,
    ) {

        // Keeps the localization and replaces only the loading flag.
        fun withLoading(isLoading: Boolean) = State(localization, isLoading = isLoading)

        data class Localization(
            val title: String,
            val nameTextFieldLabel: String,
            val phoneTextFieldLabel: String,

            val additionalHint: String,
            val buttonLabel: String
        )
    }
}
