/*
 * Shared tag strings naming the permission dialog's two buttons and its text field.
 */
package my.beeline.hub.core.permission

object PermissionDialogTags {
    const val CLOSE_BUTTON = "closeButton"
    const val SUCCESS_BUTTON = "successButton"
    const val TEXT_FIELD = "permissionTextField"
}
