/*
 * Describes a tariff card through an id, a name, price strings, bundle groups and optional nested
 * blocks. Nested types add a short block and the bonus type it carries.
 */
package app.shop.model

import kotlinx.collections.immutable.ImmutableList
import my.beeline.hub.coredata.models.BundleGroup
import my.beeline.hub.data.models.offers.PriorityService

@androidx.annotation.Keep
data class TariffCardModel(
    val id: String,
    val name: String,
    val superPowerBlock: SuperPowerBlock?,
    val bundleGroups: ImmutableList<BundleGroup>,
    val price: String,
    val oldPrice: String?,
    val discount: String?,
    val priorityService: PriorityService?,
    val miniHeader: String?,
    val weldeTecBlock: WeldeTecBlockModel?,
    val shortSebFixBlock: ShortSebFixBlock?,
) {

    /**
     * Marks which bonus kind a ShortSebFixBlock has.
     */
    enum class TariffBonusType {
        SEB_FIX,
        SEB,
        FIX
    }

    /**
     * The title, imageStack and bonus type are required; only description may be null.
     */
    data class ShortSebFixBlock(
        val description: String?,
        val title: String,
        val imageStack: List<String>,
        val tariffBonusType: TariffBonusType
    )

}
