/*
 * A pair of callbacks for a dialog's cancel and result outcomes.
 */
package my.beeline.hub.ui.dialog

interface DialogAction {
    fun onCancel()

    fun onResult()
}
