/*
 * Defines the messenger root screen contract: a slot renderer whose UI is described by State, with
 * one Page per tab, and a factory that builds it from a DefaultComponentContext.
 */
package messenger.root2

import app.ui.contract.SlotContentRenderer
import com.arkivanov.decompose.DefaultComponentContext

interface MessengerComponent : SlotContentRenderer {

    /**
     * The three flags default to false; the connection text, connection state and permission flag
     * must always be given.
     */
    data class State(
        val title: String,
        val pages: List<Page>,
        val isShowNotificationsTitle: Boolean = false,
        val isSubAccount: Boolean = false,
        val isAgnostic: Boolean = false,
        val waitingToConnectText: String,
        val isConnected: Boolean,
        val checkPermission: Boolean,
    ) {
        data class Page(
            val type: PageType,
            val title: String,
            val hasBadge: Boolean,
        ) {
            enum class PageType {
                CHAT_LIST,
                NOTIFICATION_LIST,
            }
        }
    }

    fun interface MessengerComponentFactory {
        fun create(context2: DefaultComponentContext): MessengerComponent
    }
}
