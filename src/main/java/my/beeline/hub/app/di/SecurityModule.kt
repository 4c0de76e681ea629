/*
 * Selects the gms security Koin module as this build's security bindings.
 */
package my.beeline.hub.app.di

import my.beeline.hub.security.gms.di.gmsSecurityModule

val securityModule = gmsSecurityModule
