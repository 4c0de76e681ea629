/*
 * Builds navigation targets for the messenger activities. Each function returns a
 * BeeActivityScreen whose intentCreator lambda receives a context as it and asks the target
 * activity's getIntent for the intent. Arguments are captured by the lambda, so no intent exists
 * until something invokes that lambda with a context.
 */
package my.beeline.hub.feature.messenger.navigation

import my.beeline.hub.feature.messenger.data.model.MessengerContact
import my.beeline.hub.feature.messenger.ui.chat.MessengerChatActivity
import my.beeline.hub.feature.messenger.ui.contacts.ContactNotFoundActivity
import my.beeline.hub.feature.messenger.ui.contacts.SelectContactActivity
import my.beeline.hub.feature.messenger.ui.profile.MessengerProfileActivity
import my.beeline.hub.feature.messenger.ui.profile.MessengerProfileArgs
import my.beeline.hub.navigation.BeeActivityScreen

object MessengerScreens {
    /**
     * A null jid is not rejected here; it goes unchanged into MessengerChatActivity.Args.
     */
    fun messengerChatScreen(
        jid: String?,
    ): BeeActivityScreen =
        BeeActivityScreen(
            intentCreator = {
                MessengerChatActivity.getIntent(
                    context = it,
                    args = MessengerChatActivity.Args(jid = jid),
                )
            },
        )

    fun messengerContactNotFoundScreen(): BeeActivityScreen =
        BeeActivityScreen(
            intentCreator = { ContactNotFoundActivity.getIntent(context = it) },
        )

    /**
     * The contact object is held by the lambda and wrapped in MessengerProfileArgs only when the
     * intent is built.
     */
    fun messengerProfileScreen(
        contact: MessengerContact,
    ): BeeActivityScreen =
        BeeActivityScreen(
            intentCreator = {
                MessengerProfileActivity.getIntent(
                    context = it,
                    args = MessengerProfileArgs(contact = contact),
                )
            },
        )

    fun messengerSelectContactScreen(): BeeActivityScreen =
        BeeActivityScreen(
            intentCreator = { SelectContactActivity.getIntent(context = it) },
        )
}
