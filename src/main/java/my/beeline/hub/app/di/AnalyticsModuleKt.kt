/*
 * Binds analyticsModule, which app startup loads, to the GMS analytics Koin module.
 */
@file:JvmName("AnalyticsModuleKt")

package my.beeline.hub.app.di

import my.beeline.hub.analytics.gms.di.gmsAnalyticsModule
import org.koin.core.module.Module

val analyticsModule: Module = gmsAnalyticsModule
