/*
 * Declares per-phone-number tracking of whether a chat dialog has started.
 */
package my.beeline.hub.data.preferences

interface ChatPreferences {

    fun isDialogStarted(phoneNumber: String): Boolean

    fun startDialog(phoneNumber: String)

}
