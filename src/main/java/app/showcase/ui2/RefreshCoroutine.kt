package app.showcase.ui2

class RefreshCoroutine(
    val viewModel: ShowcaseViewModel
) {

    suspend fun invoke() {
        // Refreshes the auth session first, then signals the data source to reload.
        viewModel.repository.authSessionHolder.source.refreshSession()
        viewModel.repository.dataSourceHolder.source.emit(true)
    }
}
