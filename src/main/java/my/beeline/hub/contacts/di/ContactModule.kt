/*
 * Registers the contact repository in the Koin graph.
 */
package my.beeline.hub.contacts.di

import my.beeline.hub.contacts.data.LocalContactRepository
import my.beeline.hub.contacts.data.LocalContactRepositoryImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val contactModule = module {
    // One shared LocalContactRepositoryImpl, built with the injected Context, is served wherever
    // LocalContactRepository is requested.
    singleOf(::LocalContactRepositoryImpl) { bind<LocalContactRepository>() }
}
