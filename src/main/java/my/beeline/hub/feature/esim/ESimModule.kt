/*
 * Koin module that registers the eSim factory and the screen components and view model. Each is a
 * factory, so every lookup builds a new instance, with get() resolving the constructor arguments.
 */
package my.beeline.hub.feature.esim

import esim2.ActivateComponentImpl
import esim2.ActivateEsimViewModel
import esim.ESimComponentFactory
import org.koin.dsl.module
import app.feature.screens.QrRecoveryComponent2

internal val eSimModule = module {
  factory<ESimComponentFactory> { ESimComponentFactoryImpl() }
  factory { ActivateComponentImpl(get(), get(), get(), get()) }
  factory { ActivateEsimViewModel(get(), get()) }
  factory { QrRecoveryComponent2(get(), get()) }
}
