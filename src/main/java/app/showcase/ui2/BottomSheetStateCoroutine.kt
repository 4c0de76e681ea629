/*
 * Opens or closes the repository's catalog observer, depending on the open flag fixed at
 * construction.
 */
package app.showcase.ui2

class BottomSheetStateCoroutine(
    val open: Boolean,
    val viewModel: ShowcaseViewModel
) {

    suspend fun invoke() {
        val holder = viewModel.repository.catalogHolder

        if (open) {
            holder.observer.open()
        } else {
            holder.observer.close()
        }
    }
}
