package my.beeline.hub.domain.tariff

import androidx.compose.runtime.Stable
import my.beeline.hub.coredata.models.BundleGroup
import my.beeline.hub.data.models.offers.PriorityService
import my.beeline.hub.ui.tariff.component.ImageStackModel

/**
 * Модель для прокладки данных между data слоем и ui для карточек тарифов
 */
@Stable
data class TariffCardModel(
    val id: String,
    val name: String,
    val superPowerBlock: SuperPowerBlock?,
    val bundleGroups: List<BundleGroup>,
    val price: String,
    val oldPrice: String?,
    val discount: String?,
    val priorityService: PriorityService? = null,
    val miniHeader: String?,
    val weldeTecBlock: WeldeTecBlockModel? = null,
    val shortSebFixBlock: ShortSebFixBlock? = null,
    val choosable: Boolean = false,
) {

    /**
     * All three fields are required, so a block always has text and a list of image URLs, possibly
     * empty.
     */
    @Stable
    data class ShortSebFixBlock(
        val description: String,
        val title: String,
        val imageStack: List<String>
    )
}

/**
 * Title becomes the title and description the subtitle; imageStack is passed through unchanged as
 * iconsList.
 */
fun TariffCardModel.ShortSebFixBlock.mapToImageStackModel(): ImageStackModel {
    return ImageStackModel(
        title = title,
        subTitle = description,
        iconsList = imageStack
    )
}
