/*
 * Contract for a chatbot categories screen: observable state with title, icon, nullable category
 * list and refresh flag, plus refresh and click handlers.
 */
package chatbot.categories

import app.partners.model.HubItem
import kotlinx.coroutines.flow.StateFlow

interface ChatBotCategoriesViewModel {

    data class State(
        val title: String,
        val chatBotIcon: String,
        val categories: List<HubItem>?,
        val isRefreshing: Boolean
    )

    val state: StateFlow<State>

    fun onRefresh()

    fun onCategoryClick(item: HubItem)

}
