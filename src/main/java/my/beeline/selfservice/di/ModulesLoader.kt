/*
 * Implements a no-argument function object, so ModulesLoader() adds the eight self-service modules
 * to Koin; Koin must already be started.
 */
package my.beeline.selfservice.di

import org.koin.core.context.loadKoinModules

// Registers every self-service Koin module with the running Koin context.
internal object ModulesLoader : () -> Unit {

    override fun invoke() {
        // One call registers the whole list, letting definitions across these modules resolve one
        // another.
        loadKoinModules(
            listOf(
                selfServiceModule,
                numberPurchaseNetworkModule,
                mnpNetworkModule,
                selfServiceNetworkModule,
                selfServiceRoomModule,
                changeSimAuthorizedNetworkModule,
                aSimManagerModule,
                aSimManagerRepositoryModule
            )
        )
    }
}
