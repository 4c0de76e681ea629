/*
 * Reads the dashboard's available services for one balance category from preferences, keeps only
 * those whose product is a one-time package, and wraps each product balance-category group of them
 * in an OfferDataGroup.
 */
package my.beeline.hub.interactors

import my.beeline.hub.data.models.bls.OfferDataGroup
import my.beeline.hub.data.preferences.Preferences

/**
 * Объект доступа к данным разовых услуг экрана balance
 */
class OneTimeServicesInteractor(private val preferences: Preferences) {

    fun getOneTimeServices(balanceCategoryId: String): List<OfferDataGroup> {
        val oneTimeUsages = preferences.dashboard?.getAvailableServicesByCategory(balanceCategoryId, true)
            ?.filter { it.product?.isOneTimePackage == true } ?: emptyList()

        if (oneTimeUsages.isNotEmpty()) {
            // Products with a null balance category all fall into one null-keyed group, and
            // groupBy keeps groups in first-seen order.
            val groupedByGroup = oneTimeUsages.groupBy {
                it.product?.balanceCategory
            }

            val oneTimeUsagesGroups = groupedByGroup.mapTo(mutableListOf()) {
                OfferDataGroup(it.value)
            }

            return oneTimeUsagesGroups
        }

        return mutableListOf()
    }
}
