/*
 * Names the two kinds of dialog action the chat UI can tell apart.
 */
package my.beeline.hub.menu.chat.ui.chat

enum class DialogActions {
    END_MESSAGE,
    ALL
}
