/*
 * Suspends until the view model's auth session has been refreshed.
 */
package app.ui.handlers

internal object RefreshCoroutine {
    suspend fun refresh(viewModel: DorteDorServiceCategoriesViewModel) {
        viewModel.refreshUseCase.refreshSession()
    }
}
