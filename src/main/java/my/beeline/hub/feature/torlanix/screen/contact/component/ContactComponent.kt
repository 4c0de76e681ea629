/*
 * Defines what the contact-details screen reads and calls: a state flow with localized labels and
 * a loading flag, the current name and phone text, and callbacks for back, continue and text
 * edits.
 */
package my.beeline.hub.feature.torlanix.screen.contact.component

import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.StateFlow

interface ContactComponent {

    @Stable
    data class State(
        val localization: Localization,
        val isLoading: Boolean = false,
    ) {
        @Stable
        data class Localization(
            val title: String,
            val nameTextFieldLabel: String,
            val phoneTextFieldLabel: String,
            val additionalHint: String,
            val buttonLabel: String,
        )
    }

    val state: StateFlow<State>

    val fullnameField: String
    val phoneField: String

    fun onBackClick()
    fun onContinueClick()

    fun onFullnameChange(text: String)
    fun onPhoneChange(text: String)
}
