/*
 * Binds chuckerModule, which app startup loads, to the no-op Chucker Koin module.
 */
@file:JvmName("ChuckerModuleKt")

package my.beeline.hub.app.di

import my.beeline.hub.chucker.noop.di.noOpChuckerModule
import org.koin.core.module.Module

val chuckerModule: Module = noOpChuckerModule
