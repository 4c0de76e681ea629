/*
 * Collects the data for one tariff card: its identity, price strings, bundle groups and optional
 * nested blocks. Only id, name, bundleGroups and price are non-null; consumers must check every
 * other property.
 */
package app.tariff

import my.beeline.hub.coredata.models.BundleGroup
import my.beeline.hub.data.models.offers.PriorityService

/**
 * Price, oldPrice and discount are strings, so nothing here compares or computes amounts.
 */
data class TariffCardModel(
    val id: String,
    val name: String,
    val superPowerBlock: SuperPowerBlock?,
    val bundleGroups: List<BundleGroup>,
    val price: String,
    val oldPrice: String?,
    val discount: String?,
    val priorityService: PriorityService?,
    val miniHeader: String?,
    val weldeTecBlock: WeldeTecBlockModel?,
    val shortSebFixBlock: ShortSebFixBlock?,
) {
    /**
     * All three fields are required, including the list of image strings.
     */
    data class ShortSebFixBlock(
        val description: String,
        val title: String,
        val imageStack: List<String>
    )
}
