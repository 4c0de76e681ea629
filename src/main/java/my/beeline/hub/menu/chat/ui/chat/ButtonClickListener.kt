/*
 * Callback through which chat buttons report either a chosen schema step or a URL to open.
 */
package my.beeline.hub.menu.chat.ui.chat

interface ButtonClickListener {
    fun onClick(buttonId: String, schemaId: String, stepId: String, name: String)
    fun urlClick(url: String)
}
