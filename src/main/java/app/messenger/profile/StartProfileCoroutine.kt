package app.messenger.profile

import my.beeline.hub.feature.messenger.api.model.messages.MessengerContact
import java.util.regex.Pattern
import my.beeline.hub.feature.messenger.domain.InitialsMaker
import kotlinx.coroutines.flow.update

/**
 * The jid parameter is used for the name. loadContactName reads it, and phone takes it as well.
 */
internal suspend fun ProfileViewModel.startProfile(jid: String, contact: MessengerContact) {
    // Basic state
    uiState.update { state ->
        // Get contact name
        val fullName = loadContactName(jid)
        // Initials state
        val isPhone = Pattern
            .compile("^\\+7 \\(\\d{3}\\) \\d{3} \\d{2} \\d{2}\$")
            .matcher(fullName)
            .matches()
        // A name that matches the formatted phone pattern, for example "+7 (123) 456 78 90", gets
        // no initials.
        val initials = if (isPhone) {
            null
        } else {
            // Splits on single spaces, so "Anna Ivanova" gives two parts. Repeated spaces produce
            // empty parts.
            fullName.split(" ").let { InitialsMaker(it[0], it.getOrElse(1) { "" }) }
        }
        state.copy(
            fullName = fullName,
            initials = initials,
            phone = jid,
            isBlocked = contact.isBlocked,
            isLoading = false
        )
    }
}
