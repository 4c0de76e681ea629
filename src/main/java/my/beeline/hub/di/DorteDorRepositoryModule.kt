/*
 * Registers payment-related repository implementations in a Koin module as lazily created
 * singletons, each bound to its repository interface so callers can inject the interface. Every
 * definition pulls its constructor arguments from the same Koin container, so the API, Preferences
 * and other bindings must come from modules loaded with this one.
 */
package my.beeline.hub.di

import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.beeline_pay.SimplyRepository
import my.beeline.hub.data.repository.beeline_pay.SimplyRepositoryImpl
import my.beeline.hub.data.repository.beeline_pay.happy_star.category.TelneRoCategoryRepository
import my.beeline.hub.data.repository.velviVia.telneRo.category.TelneRoCategoryRepositoryImpl
import my.beeline.hub.data.repository.beeline_pay.happy_star.tickets.TelneRoTicketsRepository
import my.beeline.hub.data.repository.velviVia.telneRo.tickets.TelneRoTicketsRepositoryImpl
import my.beeline.hub.data.repository.velviVia.innoforce.InnoforceRepository
import my.beeline.hub.data.repository.velviVia.innoforce.InnoforceRepositoryImpl
import my.beeline.hub.data.repository.velviVia.tolem.TolemRepository
import my.beeline.hub.data.repository.velviVia.tolem.TolemRepositoryImpl
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.network.beeline_pay.DorteDorAPINoRedirect
import app.velvivia.api.VelviViaApi
import app.velvivia.api.SimplyApi
import pay.transport.InnoforceApi
import pay.transport.TolemApi
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Nothing here is built when the module is declared; each single is created on its first request
 * and then shared.
 */
val dorteDorRepositoryModule = module {
    // The explicit type arguments on get pick the distinct API bindings: DorteDorAPI and
    // DorteDorAPINoRedirect are different types. The untyped get calls are resolved from the
    // constructor parameter types.
    single { DorteDorRepositoryImpl(get<DorteDorAPI>(), get<DorteDorAPINoRedirect>(), get(), get<Preferences>(), get()) } bind DorteDorRepository::class
    // Fully qualified names are needed because the imported DorteDorRepository types come from the
    // beeline_pay package, and this second pair with the same simple names lives in velviVia.
    single { my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl(get(), get(), get(), get<Preferences>(), get()) } bind my.beeline.hub.data.repository.velviVia.DorteDorRepository::class
    // The category and tickets repositories receive the same VelviViaApi singleton.
    single { TelneRoCategoryRepositoryImpl(get<VelviViaApi>(), get<Preferences>(), get(), get()) } bind TelneRoCategoryRepository::class
    single { TelneRoTicketsRepositoryImpl(get<VelviViaApi>(), get<Preferences>(), get(), get()) } bind TelneRoTicketsRepository::class
    single { SimplyRepositoryImpl(get<SimplyApi>()) } bind SimplyRepository::class

    // A dependency missing from the loaded modules only fails when this repository is first
    // resolved, not at startup.
    single { TolemRepositoryImpl(get<TolemApi>(), get(), get()) } bind TolemRepository::class
    single { InnoforceRepositoryImpl(get<InnoforceApi>(), get(), get()) } bind InnoforceRepository::class
}
