/*
 * Selects the gms updater Koin module as this build's updater bindings.
 */
package my.beeline.hub.app.di

import my.beeline.hub.updater.gms.di.gmsUpdaterModule

val updaterModule = gmsUpdaterModule
