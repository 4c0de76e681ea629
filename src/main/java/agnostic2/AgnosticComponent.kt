/*
 * Declares a slot-rendered special-offers component: the UI state it exposes and a factory that
 * builds the concrete component from a Decompose context and an id.
 */
package agnostic2

import agnostic.JoinBeeline
import app.localization.AgnosticOffersLocalization
import app.ui.contract.SlotContentRenderer
import com.arkivanov.decompose.ComponentContext
import kotlinx.collections.immutable.ImmutableList
import resolver.SpecialOffersData

interface AgnosticComponent : SlotContentRenderer {

    /**
     * Loading and error are separate flags; the renderer checks loading first when both are set.
     */
    data class State(
        val specialOffers: SpecialOffersData?,
        val isLoading: Boolean,
        val isError: Boolean,
        val agnosticErrorLocalization: AgnosticOffersLocalization,
        val joinBeelineActions: ImmutableList<JoinBeeline>,
        val joinBeelineTitle: String
    )

    /**
     * Factory for creating DefaultAgnosticComponent instances.
     */
    interface Factory {
        fun create(
            componentContext: ComponentContext,
            id: String
        ): DefaultAgnosticComponent
    }
}
