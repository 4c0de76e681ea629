/*
 * Registers the PIN screen's object graph with Koin, so that view models, use-case bundles, use
 * cases and the fingerprint and vibration services are built on demand. Every entry is a factory,
 * so each request builds a new instance and none is shared between screens. Each get() fills one
 * constructor parameter by looking up its type in the loaded Koin modules. A type that no loaded
 * module provides makes the lookup fail at runtime, when that object is first requested, not at
 * startup.
 */
package my.beeline.hub.ui.auth.pin.di

import my.beeline.hub.ui.auth.pin.data.FingerprintService
import my.beeline.hub.ui.auth.pin.data.VibrationService
import my.beeline.hub.ui.auth.pin.domain.ActivateExperimentsUseCase
import my.beeline.hub.ui.auth.pin.domain.CheckBiometryEnabledUseCase
import my.beeline.hub.ui.auth.pin.domain.CheckPinAuthUseCases
import my.beeline.hub.ui.auth.pin.domain.CheckPinHardwareUseCases
import my.beeline.hub.ui.auth.pin.domain.CheckPinUseCase
import my.beeline.hub.ui.auth.pin.domain.CheckPinUseCases
import my.beeline.hub.ui.auth.pin.domain.CheckSessionExpiredAndClearUseCase
import my.beeline.hub.ui.auth.pin.domain.ConfirmPinUseCases
import my.beeline.hub.ui.auth.pin.domain.CreateBiometryPromptUseCase
import my.beeline.hub.ui.auth.pin.domain.GetCookieConfigUseCase
import my.beeline.hub.ui.auth.pin.domain.GetCustomerInfoUseCase
import my.beeline.hub.ui.auth.pin.domain.GetTransportConfigUseCase
import my.beeline.hub.ui.auth.pin.domain.IncrementPinAttemptUseCase
import my.beeline.hub.ui.auth.pin.domain.LogoutUseCase
import my.beeline.hub.ui.auth.pin.domain.OldPinUseCases
import my.beeline.hub.ui.auth.pin.domain.PinAuthUseCase
import my.beeline.hub.ui.auth.pin.domain.PinBiometryUseCases
import my.beeline.hub.ui.auth.pin.domain.PostPinRequestsUseCase
import my.beeline.hub.ui.auth.pin.domain.RefreshAuthUseCase
import my.beeline.hub.ui.auth.pin.domain.SavePinUseCase
import my.beeline.hub.ui.auth.pin.domain.UpdatePinSessionUseCase
import my.beeline.hub.ui.auth.pin.domain.VibrateUseCase
import my.beeline.hub.ui.auth.pin.presentation.change.NewPinViewModel
import my.beeline.hub.ui.auth.pin.presentation.change.OldPinViewModel
import my.beeline.hub.ui.auth.pin.presentation.check.CheckPinViewModel
import my.beeline.hub.ui.auth.pin.presentation.create.ConfirmPinViewModel
import my.beeline.hub.ui.auth.pin.presentation.create.CreatePinViewModel
import org.koin.dsl.module

/**
 * The definitions only take effect once this module is included in the Koin application's module
 * list.
 */
val pinModule = module {

    // The arguments to these two services are not defined here, so another loaded module must
    // provide them.
    factory { FingerprintService(get(), get()) }

    factory { VibrationService(get()) }

    // The positional get() calls follow the constructor's parameter order, and each one is
    // resolved by type rather than by position.
    factory { RefreshAuthUseCase(get(), get(), get(), get(), get(), get()) }
    factory { CheckPinUseCase(get()) }
    factory { CheckSessionExpiredAndClearUseCase(get()) }

    factory { CreateBiometryPromptUseCase(get(), get()) }
    factory { CheckBiometryEnabledUseCase(get()) }

    factory { GetTransportConfigUseCase(get(), get()) }
    factory { GetCustomerInfoUseCase(get(), get()) }
    factory { GetCookieConfigUseCase(get()) }

    factory { IncrementPinAttemptUseCase(get()) }
    // This is the only use case built with no constructor arguments, so it has no dependencies to
    // resolve.
    factory { ActivateExperimentsUseCase() }

    factory { UpdatePinSessionUseCase(get()) }
    factory { LogoutUseCase(get()) }
    factory { VibrateUseCase(get()) }
    factory { PinAuthUseCase(get(), get(), get()) }
    factory { SavePinUseCase(get()) }
    factory { PostPinRequestsUseCase(get(), get(), get()) }

    // These bundle types group use cases so each view model takes fewer parameters, and get()
    // builds fresh copies of the use cases above.
    factory { OldPinUseCases(get(), get(), get(), get()) }
    factory { CheckPinAuthUseCases(get(), get(), get(), get()) }
    factory { CheckPinHardwareUseCases(get(), get()) }
    factory { CheckPinUseCases(get(), get(), get(), get(), get(), get()) }
    factory { ConfirmPinUseCases(get(), get(), get(), get()) }
    factory { PinBiometryUseCases(get(), get()) }

    // The view models use plain factory rather than Koin's viewModel definition, so each
    // resolution creates a new instance.
    factory { CreatePinViewModel(get(), get()) }
    factory { ConfirmPinViewModel(get(), get(), get(), get(), get(), get()) }
    factory { CheckPinViewModel(get(), get(), get(), get(), get(), get()) }
    factory { OldPinViewModel(get(), get(), get(), get()) }
    factory { NewPinViewModel(get(), get()) }
}
