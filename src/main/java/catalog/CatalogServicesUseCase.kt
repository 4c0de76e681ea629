/*
 * Loads the tariff data from the account data source and builds a service catalogue from it. One
 * group of categories is chosen, its services are flattened and mapped to Service objects, the
 * entry with id "all" is dropped, and duplicate ids are removed.
 */
package catalog

import app.datasource.AccountDataSource
import app.money.Success
import app.services4.Service
import app.services4.ServiceCatalog
import mapping.toServiceList
import my.beeline.hub.showcase.models.services.CatalogServicesResponse

class CatalogServicesUseCase(
    private val repository: AccountDataSource
) {

    /**
     * Callers branch on these two outcomes; Error carries no detail about why the load failed.
     */
    sealed interface ServicesResult {
        data class Success(val data: ServiceCatalog) : ServicesResult
        data object Error : ServicesResult
    }

    /**
     * Any non-Success result from getTariffs() becomes Error; an empty but successful catalogue still
     * returns Success.
     */
    suspend fun loadServices(): ServicesResult {
        val tariffsResult = repository.getTariffs()
        if (tariffsResult is Success) {
            val services: CatalogServicesResponse = tariffsResult.value

            // Если Android-категорий нет, берутся услуги публичной группы категорий
            val basedOnOldCategories = services.catalogCategories.filter { category ->
                category.id == "catalog.groupcategory.android"
            }.ifEmpty { null }
                ?.flatMap { category -> category.services }
                ?: services.catalogCategories.filter { category ->
                    category.id == "main_android_groupcategory_public"
                }.flatMap {
                    it.services
                }

            // Example: service ids a, all, b, a become a, b, because distinctBy keeps the first
            // occurrence of each id in list order.
            val servicesList = basedOnOldCategories.toServiceList()
                .filter { service: Service ->
                    service.id != "all"
                }
                .distinctBy {
                    it.id
                }

            val catalog = ServiceCatalog(servicesList)

            return ServicesResult.Success(catalog)
        } else return ServicesResult.Error
    }
}
