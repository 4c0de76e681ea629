/*
 * Registers Koin factories, so every request builds a new pin creation dependency object and its
 * MobileIdSources, with the navigator, launcher and translator resolved from the container.
 */
package hub.mobileid.di

import app.mobileid.data.MobileIdSources
import localization.Translator
import my.beeline.hub.feature.mobileid.api.OAuthLauncher
import app.screens3.ScreenNavigator
import org.koin.dsl.bind
import org.koin.dsl.module
import pin3.CreatePinComponentFactory
import pin3.PinCreateViewModel
import pin3.PinCreateViewModelFactory

object MobileIdModule {

    @JvmField
    val module = module {
        factory {
            val actions: MobileIdSources = get()
            val translator: Translator = get()
            PinCreateViewModel.PinCreateDependencies(actions, translator)
        }
        factory {
            val navActions: ScreenNavigator = get()
            val oAuthLauncher: OAuthLauncher = get()
            MobileIdSources(navActions, oAuthLauncher)
        }
        // bind makes requests for PinCreateViewModelFactory resolve to this
        // CreatePinComponentFactory, whose constructor argument is resolved by get().
        factory { CreatePinComponentFactory(get()) } bind PinCreateViewModelFactory::class
    }
}
