/*
 * Registers both special-offer card styles by pairing each view holder class with its layout and
 * listing the model classes it accepts.
 */
package my.beeline.hub.ui.main.offers.special_offer.viewholders

import kotlin.Pair

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.offers.special_offer.models.SpecialOffersModel
import my.beeline.hub.ui.main.offers.special_offer.models.SpecialOffersV2Model

class SpecialOffersViewHolderFactory : BaseDisplayViewHolderFactory() {

    /**
     * Each layout must match the binding class its holder binds to. The custom getter builds a
     * fresh array on every read.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() = arrayOf(
        SpecialOffersViewHolder::class.java to R.layout.item_special_offers,
        SpecialOffersV2ViewHolder::class.java to R.layout.item_special_offers_v2,
    )

    override val models: Array<Class<out DisplayItem>> get() =
        arrayOf(SpecialOffersModel::class.java, SpecialOffersV2Model::class.java)
}
