/*
 * Function reference object for a contact tap. It opens the profile screen of the current chat
 * contact through the controller's router.
 */
package my.beeline.hub.feature.messenger.ui.chat

import app.messenger.chat.MessengerChatComponent
import mathutil.StateFlowConverter
import kotlin.jvm.internal.FunctionReferenceImpl
import app.messenger.profile.ProfileScreenRoute

class ContactClickFunction(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        val component = this.receiver as MessengerChatComponent
        // Chats with the AI bot have no profile, so the tap does nothing there.
        if (!component.isAiChatBot()) {
            val controller = component.chatController
            val contact = StateFlowConverter.convert(controller.uiState).flow.value.contact
            // The contact is read from the current ui state value; when it is null, no navigation
            // happens.
            if (contact != null) {
                controller.dependencies.router.navigate(ProfileScreenRoute(contact))
            }
        }
    }
}
