/*
 * A selectable internet speed card with a description, price plans grouped under Int keys, and a
 * main soc.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

data class InternetSpeed(
    override val id: Int,
    override val value: String = "",
    override val unit: String = "",
    override val selected: Boolean = false,
    val description: String = "",
    val availablePricePlan: List<Map<Int, List<AvailablePricePlan>>>,
    val mainSoc: MainSoc
) : BaseCard() {

    /**
     * Pairs a soc string with its cost as a Double.
     */
    data class MainSoc(
        val soc: String,
        val cost: Double,
    )
}
