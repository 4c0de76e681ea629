/*
 * Registers Koin factories that build the create-PIN root component through a chain: the component
 * factory asks for the view-model factory, which asks for a RepositoryBundle, which asks for the
 * AuthProvider and PreferencesHolder defined here. Since every entry is a factory, each request
 * builds a fresh object rather than reusing one.
 */
package app.pin.di

import app.biometric.BiometricAvailability
import app.biometric.BiometricSettings
import app.biometrics.BiometricController
import app.container.PreferencesHolder
import app.container.RepositoryBundle
import app.flow.DeeplinkResolver
import app.flow.PostPinScreenUtils
import my.beeline.hub.feature.pin.feature.create.root.Dependencies
import pin2.StateReducer
import auth.provider.AuthProvider
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.pin.feature.create.root.CreatePinRootComponentFactory
import my.beeline.hub.feature.pin.feature.create.root.CreatePinRootViewModel
import org.koin.dsl.module

object PinCreateModule {

    val pinCreateModule = module {
        factory {
            CreatePinRootComponentFactory(
                get<CreatePinRootViewModel.Factory>(),
                get<Dependencies>(),
                get<StateReducer>(),
            )
        }
        factory { AuthProvider(get<BiometricController>()) }
        factory { PreferencesHolder(get<Preferences>()) }
        // The four other types this bundle asks for are not defined in this module, so they must
        // come from another loaded module, or resolution fails when this factory runs.
        factory {
            RepositoryBundle(
                get<DeeplinkResolver>(),
                get<AuthProvider>(),
                get<PreferencesHolder>(),
                get<BiometricAvailability>(),
                get<BiometricSettings>(),
                get<PostPinScreenUtils>(),
            )
        }
        factory { CreatePinRootViewModel.Factory(get<RepositoryBundle>()) }
    }
}
