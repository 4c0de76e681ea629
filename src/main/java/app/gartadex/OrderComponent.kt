/*
 * Declares the contract of the order screen component: confirm and back actions, plus the state
 * and localized texts the screen renders. Implementations also render content through
 * SlotContentRenderer.
 */
package app.gartadex

import app.ui.contract.SlotContentRenderer
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.data.DeliveryInfo
import my.beeline.selfservice.data.PortationData

interface OrderComponent : SlotContentRenderer {
    fun onConfirmClicked()
    fun onBackClicked()

    /**
     * Delivery and portation data are nullable and may be absent, and messageScreen is set when a
     * result screen should be shown.
     */
    data class State(
        val isLoading: Boolean,
        val localization: Localization,
        val deliveryInfo: DeliveryInfo?,
        val portationData: PortationData?,
        val error: String,
        val esimPrice: String,
        val mnpPrice: String,
        val deliveryPrice: String,
        val messageScreen: MessageScreen?
    ) {
        // Gathers every text the order screen displays, so the screen needs no separate string
        // lookups.
        data class Localization(
            val toolbarText: String,
            val errorTitle: String,
            val tariffName: String,
            val address: String,
            val contactNumber: String,
            val orderComment: String,
            val numberPortation: String,
            val esimConnection: String,
            val buttonText: String,
            val processTime: String,
            val dontCloseApp: String,
            val retry: String,
        )
    }
}
