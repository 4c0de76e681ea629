/*
 * Handles a tap on a chat action button by model type: a deeplink action opens a root deeplink
 * screen through the holder's router, while a plain action sends its button, schema and step ids
 * and name through the fragment's chatViewModel. Other action types are ignored.
 */
package chat.messages

import android.view.View
import app.chat.model2.ActionModel
import app.chat.model2.BaseActionModel
import app.chat.model2.DeeplinkActionModel
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import my.beeline.hub.menu.chat.ui.chat.ChatFragment2

class ActionClickListener(
    private val action: BaseActionModel,
    private val holder: ActionViewHolder,
    private val itemClickListener: ChatFragment2
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (action is DeeplinkActionModel) {
            val screen = RootDeeplinkScreen(action.url, null)
            val router = holder.viewModel
            router.navigate(screen)
            return
        }
        if (action is ActionModel) {
            val buttonId = action.buttonId
            val schemaId = action.schemaId
            val stepId = action.stepId
            val actionName = action.name
            val viewModel = itemClickListener.chatViewModel
            viewModel.sendAction(buttonId, schemaId, stepId, actionName)
        }
    }
}
