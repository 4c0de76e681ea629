/*
 * Builds the TV card view model from a home-TV bundle card and optional offer data. The title
 * comes from the card name, and the channel-count text and deeplink come from the product's first
 * bundle. The discount comes from hidden decreasing services, and the subscription line from the
 * card's TV add-on bundles.
 */
package my.beeline.hub.ui.main.offers.priceplan.own.mapper

import my.beeline.hub.coredata.models.FmcBundle
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.ui.main.offers.priceplan.viewholders.HomeTvViewHolder
import timber.log.Timber

object HomeTvMapper {

    fun mapTopModel(card: FmcBundle, offerData: OfferData?): HomeTvViewHolder.HomeTVModel {
        var discountBonus: String? = null

        val listOfIncServices = offerData?.subscriptionFee?.includedServices
        // Only hidden services of type DECREASING count; if several match, the last one's name
        // wins.
        listOfIncServices?.forEach {
            val hidden = it.hidden
            if (hidden != null){
                if (it.type == "DECREASING" && hidden){
                    discountBonus = it.name
                }
            }
        }

        // Reads the first bundle of the first product group; any null in the chain gives null.
        val deeplink = card.product?.bundleGroups?.get(0)?.bundles?.get(0)?.deeplink
        val subtitle = card.product?.bundleGroups?.get(0)?.bundles?.get(0)?.value?.text

        val bundles = card.bundles
        var tvServiceName: String? = null
        // Joins TV_ADDON names with ", " in card order, so [TV_ADDON A, other, TV_ADDON B] gives
        // "A, B"; a comma is added only after a name that is not blank.
        bundles?.forEachIndexed { index, bundle ->
            if (bundle.bundleType.equals("TV_ADDON")){
                if (index == 0){
                    Timber.e("name ${bundle.name}")
                    tvServiceName = bundle.name.toString()
                } else{
                    val lastIndex = card.bundles?.size?.minus(1)
                    if(card.bundles != null && index == lastIndex){
                        var newName = ""
                        if (!tvServiceName.isNullOrBlank()) newName = "$tvServiceName, "
                        tvServiceName = newName.plus(bundle.name)
                    } else {
                        var newName = ""
                        if (!tvServiceName.isNullOrBlank()) newName = "$tvServiceName, "
                        tvServiceName = newName.plus(bundle.name)
                    }
                }
            }
        }
        return HomeTvViewHolder.HomeTVModel(
            title = card.name,
            channelsCount = subtitle,
            subscribe = tvServiceName,
            discount = discountBonus,
            deeplink = deeplink
        )
    }
}
