package zenlalin

import app.balance.BalanceComponentContract
import app.ui.contract.SlotContentRenderer
import com.arkivanov.decompose.ComponentContext
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.data.models.dashboard.ZenlaLinFaq

interface ZenlaLinPresenter : SlotContentRenderer {
    fun getState(): StateFlow<State>

    fun getRouter() : BalanceComponentContract

    fun onBackClicked()

    /**
     * Snapshot rendered by B2BZenlaLinContent; isZenlaLinAvailable picks between
     * the FAQ list and the unavailable screen, and the two unavailable texts are only read when it
     * is false.
     */
    data class State(
        val localization: Localization,
        val isZenlaLinAvailable: Boolean,

        val unavailableStateTitle: String?,
        val unavailableStateSubtitle: String?,

        val faq: ImmutableList<ZenlaLinFaq>?
    ){
        data class Localization(
            val appBarText: String,
            val returnToMainText: String
        )
    }

    interface Factory{
        fun map(componentContext: ComponentContext): ZenlaLinPresenter
    }
}
