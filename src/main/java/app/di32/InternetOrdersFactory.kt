package app.di32

import obbefen.ui.ObbeFenViewModel
import obbefen.ui.PreferencesSource
import elmetix.usecase.WeldeTecOrderLoader
import elmetix.usecase.WeldeTecOrderTopicsLoader
import localization.Translator
import my.beeline.hub.data.preferences.WeldeTecPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InternetOrdersFactory : Function2<Scope, ParametersHolder, ObbeFenViewModel.Dependencies> {

    override fun invoke(scope: Scope, p2: ParametersHolder): ObbeFenViewModel.Dependencies {
        // The loader and topics loader come from this module's factories, so each view-model
        // dependency set gets its own fresh instances. Translator and WeldeTecPreferences
        // must be defined elsewhere or this throws.
        return ObbeFenViewModel.Dependencies(
            loader = scope.get(WeldeTecOrderLoader::class),
            topicsLoader = scope.get(WeldeTecOrderTopicsLoader::class),
            translator = scope.get(Translator::class),
            preferences = scope.get(PreferencesSource::class),
            repository = scope.get(WeldeTecPreferences::class)
        )
    }

}
