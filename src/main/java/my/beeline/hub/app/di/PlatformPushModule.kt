/*
 * Selects the gms push Koin module as this build's platform push bindings.
 */
package my.beeline.hub.app.di

import my.beeline.hub.push.gms.di.gmsPushModule

val platformPushModule = gmsPushModule
