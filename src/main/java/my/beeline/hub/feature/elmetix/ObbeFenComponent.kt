/*
 * Declares the contract for a screen component that exposes observable screen state and a paged
 * stream of orders, and takes order clicks and refresh requests. State groups the localized texts,
 * four filter states, the currently selected filter kind and a loading flag. The category, status
 * and date-range filters are single-value FilterStates. Topic uses a multi-select state plus an
 * optional search string. FilterType names a filter kind, and each kind's value defaults to null,
 * so a kind can be chosen before any value is.
 */
package my.beeline.hub.feature.elmetix

import app.ui.contract.SlotContentRenderer
import androidx.paging.PagingData
import weldetec.WeldeTecFlow
import obbefen.ui.FilterState
import obbefen.ui.MultiSelectFilterState
import kotlinx.coroutines.flow.StateFlow
import localization.Translator
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrder
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrderCategory
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrderTopic
import kotlinx.collections.immutable.persistentListOf

interface ObbeFenComponent : WeldeTecFlow, ObbeFenView, SlotContentRenderer {
    /**
     * As a StateFlow, it always holds a current State, and new collectors receive it at once.
     */
    val state: StateFlow<State>
    fun onOrderClicked(orderId: Int)
    fun refresh()
    val orders: StateFlow<PagingData<WeldeTecOrder>>
    val localizationProvider: Translator

    data class State(
        val localization: Localization,
        val categoryFilter: FilterState<WeldeTecOrderCategory>,
        val topicFilter: MultiSelectFilterState<WeldeTecOrderTopic>,
        val topicFilterSearch: String?,
        val statusFilter: FilterState<WeldeTecOrder.OrderStatus>,
        val dateRangeFilter: FilterState<WeldeTecOrderDateRange>,
        val selectedFilterType: FilterType?,
        val isLoading: Boolean
    ) {
        /**
         * start and end are nullable, so a range may lack either bound.
         */
        data class WeldeTecOrderDateRange(val name: String, val start: String?, val end: String?)

        sealed interface FilterType {
            data class Category(val value: WeldeTecOrderCategory? = null) : FilterType
            data class Status(val value: WeldeTecOrder.OrderStatus? = null) : FilterType
            /**
             * Carries both a topic list and a single topic. With no arguments, the list is an
             * empty persistent list and the single topic is null.
             */
            data class Topic(
                val topics: List<WeldeTecOrderTopic> = persistentListOf(), val topic: WeldeTecOrderTopic? = null
            ) : FilterType

            data class DateRange(val value: WeldeTecOrderDateRange? = null) : FilterType
        }

        data class Localization(
            val topBarTitle: String,
            val orderRemoteText: String,
            val orderCopyToastMessage: String,
            val createdDateTitle: String,
            val endDateTitle: String,
            val emptyOrdersTitle: String,
            val emptyOrdersSubtitle: String,
            val statusInProgress: String,
            val statusDone: String,
            val statusCanceled: String,
            val status: String,
            val topic: String,
            val topicBottomSheet: String,
            val cancelButton: String,
            val applyButton: String,
            val applyAll: String,
            val discardAll: String,
            val category: String,
            val categoryType: String,
            val period: String,
            val periodChip: String
        )

    }
}
