/*
 * Binds one chat action button by setting its label from the action model and routing its click by
 * action type. Appeal actions reset the chats tab router to a new root screen. URL actions go to
 * the listener's urlClick, and every other type goes to onClick with the step data. The router
 * comes from Koin lazily.
 */
package my.beeline.hub.menu.chat.ui.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.menu.chat.databinding.ItemChatButtonBinding
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.main.chat.adapter.BaseActionModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ButtonsViewHolder(
    containerView: View
) : RecyclerView.ViewHolder(containerView), KoinComponent {

    /**
     * Keeping the Lazy separately means Koin resolves the router only when an appeal button is
     * first clicked, not when the holder is built.
     */
    private val routerLazy = inject<Router>()
    val router: Router by routerLazy

    private val binding = ItemChatButtonBinding.bind(containerView)

    fun bind(actionModel: BaseActionModel, itemClickListener: ButtonClickListener) {
        binding.chatButton.text = actionModel.name
        binding.chatButton.setOnClickListener {
            when (actionModel.type) {
                ACTION_TYPE_APPEAL -> {
                    router.getChatsTabRouter().newRootScreen(
                        App.Archeologist.File.iosAppealsTabScreen()
                    )
                }

                ACTION_TYPE_URL -> {
                    // A null URL is passed on as an empty string rather than skipped.
                    itemClickListener.urlClick(actionModel.url ?: "")
                }

                else -> {
                    // Null fields become empty strings. The action's value is passed as buttonId
                    // and its step as stepId, so the order of these arguments must match the
                    // listener's signature.
                    itemClickListener.onClick(
                        actionModel.value ?: "",
                        actionModel.schemaId ?: "",
                        actionModel.step ?: "",
                        actionModel.name ?: ""
                    )
                }
            }
        }
    }
}
