/*
 * Declares a suspending fetch of a price plan catalog for an account and sub-account, with a force
 * flag defaulting to false.
 */
package my.beeline.hub.data.repository.core.priceplan_catalog

import my.beeline.hub.data.models.bls.PricePlanCatalog

interface PricePlanCatalogRepository {
    suspend fun getPriceplanCatalog(
        account: String,
        subAccount: String,
        force: Boolean = false
    ): PricePlanCatalog
}
