/*
 * Callback passed by DialogFactory to dialogs: cancellation, or a deep-link result.
 */
package my.beeline.hub.ui.dialog

interface DialogListener {
    fun onCancel()
    fun onResult(deepLink: String)
}
