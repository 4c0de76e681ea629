package app.showcase.ui2

class RefreshCoroutine(
    val viewModel: ShowcaseViewModel
) {

    suspend fun invoke() {
        // Runs before refresh, so refresh sees whatever load has produced.
        viewModel.repository.authSessionHolder.source.refreshSession()
        viewModel.repository.dataSourceHolder.source.emit(true)
    }
}
