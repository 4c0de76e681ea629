/*
 * Wraps a one-argument content composable and a stored item into a no-argument composable; the
 * item must be non-null whenever it is invoked.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composable
import app.popup.PermissionDialogModel

class AnimatedSnackbarContent(
    private val content: @Composable (PermissionDialogModel) -> Unit,
    private val item: PermissionDialogModel?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content(item!!)
    }
}
