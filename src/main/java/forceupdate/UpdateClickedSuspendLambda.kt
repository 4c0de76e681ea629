/*
 * Emits one Unit on the view model's flow; the emit call suspends the caller.
 */
package forceupdate

suspend fun UpdateViewModel.onUpdateClickedBody() {
    flow.emit(Unit)
}
