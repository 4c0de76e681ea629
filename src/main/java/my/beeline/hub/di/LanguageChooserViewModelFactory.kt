/*
 * Builds a LanguageChooserViewModel for Koin, injecting only the localization cache updater
 * resolved from the scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import my.beeline.hub.ui.onboarding.lang_chooser.LanguageChooserViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LanguageChooserViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Parameters passed by the caller are not read.
     */
    override fun invoke(scope: Scope, it: ParametersHolder) = LanguageChooserViewModel(
        localizationCacheUpdater = scope.get()
    )
}
