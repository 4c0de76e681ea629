/*
 * One selectable internet speed card built on BaseCard. When it is selected, its mainSoc.soc
 * becomes the order's main SOC.
 */
package app.fmc.constructor

import my.beeline.hub.ui.weldetec.constructor.fmc.BaseCard

data class InternetSpeed(
    override val id: Int,
    override val value: String,
    override val unit: String,
    override val selected: Boolean,
    val selectedDescription: String,
    val description: String,
    val availablePricePlan: List<Map<Int, List<AvailablePricePlan>>>,
    val mainSoc: MainSoc
) : BaseCard() {

    /**
     * A SOC code together with its cost, discount and discount display text.
     */
    data class MainSoc(
        val soc: String,
        val cost: Double,
        val discount: Double,
        val discountText: String
    )
}
