package app.showcase.ui2

class RefreshCoroutine(
    val viewModel: ShowcaseViewModel
) {

    suspend fun invoke() {
        // Runs before refresh, so refresh sees whatever load has produced.
        viewModel.repository.fqHolder.source.load()
        viewModel.repository.dataSourceHolder.source.refresh(true)
    }
}
