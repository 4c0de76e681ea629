/*
 * Turns address-book entries into messenger contacts and into a sync request body.
 * mapContactMessenger marks a local contact as a messenger user when any LiveContact's
 * mobileNumber equals its phone. buildMessengerContact then splits the name and sets a JID for
 * users or a translated status for non-users. mapToSyncContactBody copies each contact's phone and
 * name into a ContactPayload.
 */
package my.beeline.hub.feature.messenger.data.model

import com.zalderio.flycommons.Constants
import localization.Translator
import my.beeline.hub.contacts.data.KazContactModel

object MessengerContactsMapper {
    private suspend fun buildMessengerContact(
        contact: KazContactModel,
        isMessengerUser: Boolean,
        localizationManager: Translator,
    ): MessengerBeelineContact {
        val (firstName, surname) = splitFullName(contact.name)
        // The JID is built only for messenger users as "<mobileNumber>@<xmpp domain>".
        val jid = if (isMessengerUser) "${contact.phone}@${Constants.getDomain()}" else null
        // Only non-users get a status, translated from the key messages.contacts.user.not.beeline;
        // users keep null.
        val status = if (isMessengerUser) null else localizationManager.translate("messages.contacts.user.not.beeline")

        return MessengerBeelineContact(
            firstName,
            surname,
            contact.phone,
            isMessengerUser,
            jid,
            status,
        )
    }

    /**
     * The name splits on single spaces: "Ann Lee Park" gives ("Ann", "Lee Park"), "Ann" gives
     * ("Ann", ""), and an empty name gives ("", "").
     */
    private fun splitFullName(fullName: String): Pair<String, String> {
        val list = fullName.split(" ")
        return when (list.size) {
            1 -> Pair(list[0], "")
            2 -> Pair(list[0], list[1])
            else -> Pair(list[0], list.drop(1).joinToString(" "))
        }
    }

    suspend fun mapContactMessenger(
        local: List<KazContactModel>,
        messengerContacts: List<LiveContact>,
        localizationManager: Translator,
    ): List<MessengerBeelineContact> =
        local.map { kazContact ->
            val isMessengerContact = messengerContacts.any { it.mobileNumber == kazContact.phone }
            buildMessengerContact(
                contact = kazContact,
                isMessengerUser = isMessengerContact,
                localizationManager = localizationManager,
            )
        }

    fun mapToSyncContactBody(localContactList: List<KazContactModel>): ContactPayload =
        ContactPayload(
            localContactList.map {
                UserContact(
                    mobileNumber = it.phone,
                    name = it.name,
                )
            },
            true,
            emptyList(),
            false,
        )
}
