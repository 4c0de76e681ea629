/*
 * Selects the gms SMS Koin module as this build's SMS bindings.
 */
package my.beeline.hub.app.di

import my.beeline.hub.sms.gms.gmsSmsModule

val smsModule = gmsSmsModule
