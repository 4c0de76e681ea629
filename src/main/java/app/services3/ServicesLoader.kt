/*
 * Loads the account's offer details and converts their services into a ServiceList. A successful
 * load becomes ServicesResult.Success with that list, and any other repository result becomes
 * Error.
 */
package app.services3

import app.barcode.codec.toServiceList
import app.datasource.AccountDataSource
import app.money.Success
import app.dashboard.ServiceList

class ServicesLoader(
    private val repository: AccountDataSource
) {

    sealed interface ServicesResult {
        data object Error : ServicesResult
        data class Success(val services: ServiceList) : ServicesResult
    }

    suspend fun loadServices(): ServicesResult {
        // Only the imported Success type counts as success; every other result, including
        // failures, maps to Error.
        return repository.getOfferDetails().let {
            when (it) {
                is Success -> {
                    val services = ServiceList(
                        it.value.services.toServiceList()
                    )
                    ServicesResult.Success(services)
                }

                else -> ServicesResult.Error
            }
        }
    }
}
