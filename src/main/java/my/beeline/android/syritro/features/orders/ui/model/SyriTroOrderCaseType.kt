/*
 * Sealed set of order cases: ActiveOrder and Empty carry no data, while OnTheWay and Created carry
 * preformatted date and time strings.
 */
package my.beeline.android.syritro.features.orders.ui.model

sealed class SyriTroOrderCaseType {

    object ActiveOrder : SyriTroOrderCaseType()

    object Empty : SyriTroOrderCaseType()

    /**
     * Only photo defaults to null; the other nullable fields must still be passed, even as null.
     */
    data class OnTheWay(
        val comingDate: String?,//15 Мая
        val comingTime: String?,//10:00 - 11:00
        val photo: String? = null,
        val name: String?,
        val phone: String?,
    ) : SyriTroOrderCaseType()

    data class Created(
        val comingDate: String?,//15 Мая
        val comingTime: String?,//10:00 - 11:00
        val changeDateAvailable: Boolean,
    ) : SyriTroOrderCaseType()
}
