/*
 * Registers the language selection and storage classes with Koin. Each definition is a factory, so
 * every injection builds a new instance from dependencies resolved by get().
 */
package di10

import language.data.LanguageDataSource
import language.data.LanguageLocalStorage
import language.data.LanguageRepository
import onboarding.languagechooser.DefaultLanguageChooserComponentFactory
import onboarding.languagechooser.LanguageChooserViewModel
import language.LanguageStateFactory
import org.koin.dsl.bind
import org.koin.dsl.module

val ServiceModule = module {
    factory {
        LanguageChooserViewModel.Dependencies(
            languageRepository = get()
        )
    }
    // bind lets this same definition also be resolved when LanguageStateFactory is requested.
    factory {
        DefaultLanguageChooserComponentFactory(
            storeFactory = get()
        )
    } bind LanguageStateFactory::class
    factory {
        LanguageDataSource()
    }
    factory {
        // Injection fails at resolution time if preferences or localizationCache have no
        // definition in the Koin graph.
        LanguageLocalStorage(
            preferences = get(),
            localizationCache = get()
        )
    }
    factory {
        LanguageRepository(
            languageDataSource = get(),
            languageStorage = get()
        )
    }
}
