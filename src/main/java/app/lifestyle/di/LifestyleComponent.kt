/*
 * Contract for the lifestyle slot renderer, whose State defaults describe the first frame: empty
 * categories, loading on, not refreshing and blank titles.
 */
package app.lifestyle.di

import app.lifestyle.LifestyleCategories
import app.lifestyle.LifestyleCategoryInfo
import app.ui.contract.SlotContentRenderer

interface LifestyleComponent: SlotContentRenderer {
    /**
     * A State built with no arguments therefore renders as loading.
     */
    data class State(
        val categories: LifestyleCategories=LifestyleCategories(
            items = emptyList(),
            category = LifestyleCategoryInfo(
                    code = null, title = null, iconUrl = null
            )
        ),
        val isLoading:Boolean=true,
        val isRefreshing:Boolean=false,
        val lifestyleTitle:String="",
        val offersTitle:String=""
    )

    interface Dependencies
}
