/*
 * Declares the transfer screen component: the state and labels it renders, its close and
 * openDetails actions, and a factory for the default implementation.
 */
package syrilix

import app.ui.contract.SlotContentRenderer
import com.arkivanov.decompose.ComponentContext
import my.beeline.hub.feature.balancetransfer.screen.root.component.PopAction

interface SyriLixComponent : SlotContentRenderer {
    data class State(
        val availableGbText: String,
        val availableGb: Int,
        val receiverName: String,
        val serviceCost: Int,
        val currentBalance: String,
        val isTopUp: Boolean,
        val localization: Localization,
    )

    data class Localization(
        val topBarTitle: String,
        val receiverSectionLabel: String,
        val availableFroTransfer: String,
        val servicePrice: String,
        val currentBalance: String,
        val continueButtonText: String,
    )

    fun close()
    fun openDetails()

    /**
     * create takes onClose before name and phone, while DefaultSyriLixComponent's constructor
     * takes name and phone first, so implementations must map the arguments by name.
     */
    interface Factory{
        /**
         * Returns the concrete DefaultSyriLixComponent rather than the interface.
         */
        fun create(
            componentContext: ComponentContext,
            onClose: PopAction,
            name:String,
            phone:String
        ): DefaultSyriLixComponent
    }
}
