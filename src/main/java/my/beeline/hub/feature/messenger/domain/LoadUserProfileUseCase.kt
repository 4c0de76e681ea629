package my.beeline.hub.feature.messenger.domain

import com.zalderio.flycommons.FlyUtils
import com.talvotra.api.FlyCore
import com.talvotra.api.contacts.ProfileDetails
import com.talvotra.utils.ZalderioContactUtils
import my.beeline.hub.contacts.data.LocalContactRepository
import my.beeline.hub.feature.messenger.ChatUtils
import my.beeline.hub.feature.messenger.data.model.MessengerContact
import timber.log.Timber

class LoadUserProfileUseCase(private val localContactRepositoryImpl: LocalContactRepository) {

    /**
     * The Fly profile is tried first, then the Zalderio cached details; either may be null.
     */
    suspend fun execute(jid: String): MessengerContact {
        val fullJid = FlyUtils.getJid(jid)
        val loadProfileFromFly = FlyCore.getUserProfile(fullJid) ?: ZalderioContactUtils.getProfileDetails(fullJid)
        return loadProfile(loadProfileFromFly, jid)
    }

    private suspend fun loadProfile(profile: ProfileDetails?, jid: String): MessengerContact {
        // The jid's local part is treated as the phone digits, e.g. "79001234567@host" gives
        // "79001234567".
        val phoneNumber = jid.substringBefore("@")
        // Reads the full local contact list each call and takes the first digit match.
        val contact = localContactRepositoryImpl.getContact().firstOrNull {
            it.phoneDigits == phoneNumber
        }
        val formattedPhone = ChatUtils.formatPhoneNumberToUI(phoneNumber) ?: ""

        // Local contact data wins over the Fly profile for phone, name and image; the formatted
        // phone is the last name fallback.
        fun localProfile() = profile?.let {
            MessengerContact(
                jid = jid,
                phone = contact?.phone ?: formattedPhone,
                name = contact?.name ?: it.name ?: formattedPhone,
                imageUrl = contact?.imageUrl ?: it.image,
                isBlocked = it.isBlocked,
                isBlockedMe = it.isBlockedMe,
            )
        }

        // Used when no profile was found: block flags default to false and the image to "".
        fun originalProfile() = MessengerContact(
            jid = jid,
            phone = contact?.phone ?: formattedPhone,
            name = contact?.name ?: formattedPhone,
            imageUrl = contact?.imageUrl ?: "",
            isBlocked = false,
            isBlockedMe = false,
        )
        return (localProfile() ?: originalProfile()).also {
            Timber.d("BlockedStatus: Contact $it")
        }
    }
}
