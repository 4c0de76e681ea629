/*
 * Uses the Firebase Performance Koin module as this build's performance monitoring bindings.
 */
package my.beeline.hub.app.di

import my.beeline.hub.performance.gms.di.firebasePerformanceModule

val performanceModule = firebasePerformanceModule
