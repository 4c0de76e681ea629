/*
 * Binds crashModule, which app startup loads, to the GMS crash Koin module.
 */
@file:JvmName("CrashModuleKt")

package my.beeline.hub.app.di

import my.beeline.hub.crash.gms.gmsCrashModule
import org.koin.core.module.Module

val crashModule: Module = gmsCrashModule
