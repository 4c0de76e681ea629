/*
 * Registers one shared NoOpChuckerInterceptorProvider in Koin, bound to the interface type. Its
 * getter still builds a fresh interceptor on every read.
 */
package my.beeline.hub.chucker.noop.di

import my.beeline.hub.chucker.ChuckerInterceptorProvider
import my.beeline.hub.chucker.noop.NoOpChuckerInterceptorProvider
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val noOpChuckerModule: Module = module {
    singleOf(::NoOpChuckerInterceptorProvider) { bind<ChuckerInterceptorProvider>() }
}
