/*
 * Wraps a Decompose component context and hands out a ProfileViewModel stored in that context's
 * instance keeper, so the same model is reused while the keeper is retained.
 */
package app.messenger.profile2

import app.messenger.profile.ProfileViewModel
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import my.beeline.hub.feature.messenger.api.model.messages.MessengerContact
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class HandlerEntry(
    private val owner: DefaultComponentContext,
    messengerContact: MessengerContact,
) : ComponentContext by owner, KoinComponent {

    /**
     * getOrCreate returns the instance already kept for this type, so Koin is asked for a new
     * ProfileViewModel only when the keeper holds none yet.
     */
    val model =
        owner.instanceKeeper.getOrCreate {
            get<ProfileViewModel>()
        }
}
