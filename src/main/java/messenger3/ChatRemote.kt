/*
 * Builds a MessengerContact for a jid by matching the jid's local part against the phone digits of
 * the Provider's contacts. Data from a matched local contact takes priority over the sender
 * profile details, and the built contact is logged.
 */
package messenger3

import app.provider.Provider
import com.talvotra.api.contacts.ProfileDetails
import logging.AppLogger
import my.beeline.hub.feature.messenger.api.model.messages.MessengerContact
import util.resolveDisplayName

class ChatRemote internal constructor(
    private val contactsRepository: Provider
) {

    suspend fun resolveContact(
        senderDetails: ProfileDetails?,
        jid: String
    ): MessengerContact? {

        // Takes the text before the first "@", so "77001234567@host" gives "77001234567"; a jid
        // with no "@" is used whole.
        val phone = jid.split("@")[0]

        val actualContact = contactsRepository.provide().find { contact ->
            contact.phoneDigits == phone
        }

        val defaultName = phone.resolveDisplayName() ?: ""
        // With sender details, the admin and muted flags come from them and the name and picture
        // fall back to them. Without sender details, the picture falls back to an empty string.
        return (senderDetails?.let {
            MessengerContact(
                id = jid,
                fullName = actualContact?.name ?: senderDetails.a ?: defaultName,
                pictureUrl = actualContact?.imageUrl ?: senderDetails.b,
                phoneNumber = actualContact?.phone ?: defaultName,
                isAdmin = senderDetails.f,
                isMuted = senderDetails.g
            )
        } ?: MessengerContact(
            id = jid,
            fullName = actualContact?.name ?: defaultName,
            pictureUrl = actualContact?.imageUrl ?: "",
            phoneNumber = actualContact?.phone ?: defaultName
        )).also {
            AppLogger.log("BlockedStatus: Contact $it")
        }
    }
}
