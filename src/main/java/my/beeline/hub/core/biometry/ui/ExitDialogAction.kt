/*
 * Declares the single callback invoked when the user chooses to finish.
 */
package my.beeline.hub.core.biometry.ui

interface ExitDialogAction {
    fun onFinishClicked()
}
