/*
 * Selects the production network Koin module as this build's network configuration.
 */
package my.beeline.hub.app.di

import my.beeline.hub.network.prod.di.prodNetworkModule

val networkConfigModule = prodNetworkModule
