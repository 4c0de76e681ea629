/*
 * Builds a messenger contact for a jid by merging a profile lookup with the matching local
 * phone-book entry. Local contact data wins for phone, name and image. Block flags come only from
 * the profile and are false when no profile is found. The returned contact keeps the jid exactly
 * as the caller passed it.
 */
package my.beeline.hub.feature.messenger.domain

import com.zalderio.flycommons.FlyUtils
import com.talvotra.api.FlyCore
import com.talvotra.api.contacts.ProfileDetails
import com.talvotra.api.contacts.ContactManager
import my.beeline.hub.contacts.data.LocalContactRepository
import my.beeline.android.syritro.utils.PhoneUtils
import my.beeline.hub.feature.messenger.data.model.MessengerContact
import timber.log.Timber

class LoadUserProfileUseCase(private val localContactRepositoryImpl: LocalContactRepository) {

    /**
     * The Fly profile is tried first, then the Zalderio cached details; either may be null.
     */
    suspend fun execute(jid: String): MessengerContact {
        val fullJid = FlyUtils.getJid(jid)
        val loadProfileFromFly = FlyCore.getUserProfile(fullJid) ?: ContactManager.getProfileDetails(fullJid)
        return loadProfile(loadProfileFromFly, jid)
    }

    private suspend fun loadProfile(profile: ProfileDetails?, jid: String): MessengerContact {
        // The phone digits are the part before "@". For example, "12345@x" gives "12345".
        val phoneNumber = jid.substringBefore("@")
        // All local contacts are loaded and scanned in order, and the first match wins if there
        // are duplicates.
        val contact = localContactRepositoryImpl.getContact().firstOrNull {
            it.phoneDigits == phoneNumber
        }
        // A number that cannot be formatted becomes an empty string, which then serves as the
        // fallback phone and name.
        val formattedPhone = PhoneUtils.formatPhoneNumberToUI(phoneNumber) ?: ""

        fun localProfile() = profile?.let {
            MessengerContact(
                jid = jid,
                phoneNumber = contact?.phone ?: formattedPhone,
                firstName = contact?.name ?: it.name ?: formattedPhone,
                imageUrl = contact?.imageUrl ?: it.image,
                isBlocked = it.isBlocked,
                isBlockMe = it.blockedMe,
            )
        }

        fun originalProfile() = MessengerContact(
            jid = jid,
            phoneNumber = contact?.phone ?: formattedPhone,
            firstName = contact?.name ?: formattedPhone,
            imageUrl = contact?.imageUrl ?: "",
            isBlocked = false,
            isBlockMe = false,
        )
        return (localProfile() ?: originalProfile()).also {
            Timber.d("BlockedStatus: Contact $it")
        }
    }
}
