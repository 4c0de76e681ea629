@file:JvmName("AnalyticsModuleKt")

package my.beeline.hub.app.di

import my.beeline.hub.analytics.gms.di.getGmsAnalyticsModule
import org.koin.core.module.Module

/**
 * The analytics implementation is fixed here to the GMS-backed module.
 */
val analyticsModule: Module = getGmsAnalyticsModule()
