/*
 * Callback contract that a permission dialog's host implements to receive the granted permissions
 * or a cancellation.
 */
package my.beeline.hub.core.permission

interface DialogAction {

    fun onPermissionResult(permissions: List<String>)

    fun onDialogCancel()
}
