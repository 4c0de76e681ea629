/*
 * Declares a renderable message-screen component with a finish action and the State its screen
 * displays.
 */
package mnp.message

import app.ui.contract.SlotContentRenderer
import my.beeline.hub.data.models.selfservice.MessageScreen

interface MessageComponent : SlotContentRenderer {

    fun onFinishClicked()

    /**
     * messageScreen is nullable; MessageComponentImpl fills it in when it is created.
     */
    data class State(
        val messageScreen: MessageScreen?,
        val isSuccess: Boolean,
        val buttonText: String,
        val title: String,
        val errorText: String,
        val subTitle: String,
        val steps: List<String>,
    )
}
