/*
 * Suspend lookup of the price plan catalog for an account and sub-account, with an optional forced
 * refetch.
 */
package my.beeline.hub.data.repository.core.priceplanCatalog

import my.beeline.hub.data.models.bls.PricePlanCatalog

interface PricePlanCatalogRepository {
    suspend fun getPriceplanCatalog(
        account: String,
        subAccount: String,
        force: Boolean = false
    ): PricePlanCatalog
}
