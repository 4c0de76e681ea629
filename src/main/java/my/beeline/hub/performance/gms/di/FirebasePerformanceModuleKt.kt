/*
 * Koin module that provides one shared FirebasePerformanceService wherever the PerformanceService
 * interface is requested.
 */
@file:JvmName("FirebasePerformanceModuleKt")

package my.beeline.hub.performance.gms.di

import my.beeline.hub.performance.gms.FirebasePerformanceService
import my.beeline.hub.performance.shared.PerformanceService
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val firebasePerformanceModule: Module = module {
    // singleOf builds the service through its no-argument constructor.
    singleOf(::FirebasePerformanceService) { bind<PerformanceService>() }
}
