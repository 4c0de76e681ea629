/*
 * Exposes a snackbar's message, optional action label and duration through the dialog-model
 * interface; confirming and dismissing do nothing.
 */
package app.compose.lambdas

import app.popup.PermissionDialogModel

data class InitiumSnackbarData(
    val message: String,
    private val actionLabel: String?,
    val duration: SnackbarDuration,
) : PermissionDialogModel {

    override fun getTitle() = message

    override fun getDescription() = actionLabel

    override fun getData() = duration

    override fun confirm() {
    }

    override fun dismiss() {
    }
}
