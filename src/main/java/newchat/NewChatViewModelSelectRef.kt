/*
 * Function object forwarding each invoked contact to the view model's selectContact, for use as a
 * contact callback.
 */
package newchat

import my.beeline.hub.feature.messenger.data.model.MessengerBeelineContact

class NewChatViewModelSelectRef(private val `receiver`: NewChatViewModel) :
        (MessengerBeelineContact) -> Unit {
    public override operator fun invoke(contact: MessengerBeelineContact): Unit =
            receiver.selectContact(contact)
}
