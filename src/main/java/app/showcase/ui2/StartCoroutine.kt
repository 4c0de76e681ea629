/*
 * Reacts to each signal from the repository's profile flow by asking the data source to reload,
 * then setting a translated success message as the snackbar title with no subtitle or icon.
 */
package app.showcase.ui2

import kotlinx.coroutines.flow.FlowCollector

class StartCoroutine(
    val viewModel: ShowcaseViewModel
) {

    suspend fun invoke() {
        viewModel.repository.profileHolder.source.flow.collect(SettingsSaveObserver(viewModel))
    }

    class SettingsSaveObserver(val viewModel: ShowcaseViewModel) : FlowCollector<Unit> {

        override suspend fun emit(value: Unit) {
            saveSettings()
        }

        private suspend fun saveSettings() {
            // Emits false, as load() does; refresh emits true.
            viewModel.repository.dataSourceHolder.source.emit(false)
            val title = viewModel.stringProvider.translate("showcase.services.settings.save.success")
            viewModel.updateTitle(title, null, null)
        }
    }
}
