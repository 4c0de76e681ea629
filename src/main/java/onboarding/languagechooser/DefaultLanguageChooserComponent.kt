/*
 * Implements the language chooser as a Decompose component backed by a LanguageChooserViewModel
 * retained in the instance keeper, so the view model outlives recreation of the component. It
 * exposes the store's state and language-change flow, starts the store's update work once,
 * forwards selections to the store and renders LanguageChooserContent.
 */
package onboarding.languagechooser

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.launch
import language.LanguageState

internal class DefaultLanguageChooserComponent(
    componentContext: ComponentContext,
    componentDeps: LanguageChooserViewModel.Dependencies,
    switchedState: (LanguageState) -> Unit
) : LanguageChooserComponent, ComponentContext by componentContext {

    /**
     * getOrCreate builds the view model only when none is retained, so a recreated component keeps
     * the switchedState callback captured at first creation.
     */
    private val store =
        instanceKeeper.getOrCreate { LanguageChooserViewModel(componentDeps.languageRepository, switchedState) }

    val state = store.state

    val loadingFlow = store.languageChangesFlow

    init {
        // The retained store starts loading only once, even when the component is recreated
        if (!store.isLoading) {
            store.isLoading = true
            store.scope.launch {
                LanguageUpdatesCoroutine(store).run()
            }
        }
    }

    override fun selectLanguage(language: LanguageChooserComponent.Language) {
        store.onLanguageClick(language)
    }

    @Composable
    override fun Render(modifier: Modifier) {
        LanguageChooserContent(this, modifier)
    }
}
