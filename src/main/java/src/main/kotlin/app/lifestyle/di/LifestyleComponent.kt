package app.lifestyle.di

import app.lifestyle.LifestyleCategories
import app.lifestyle.LifestyleCategoryInfo
import app.ui.contract.SlotContentRenderer

interface LifestyleComponent: SlotContentRenderer {
    /**
     * Defaults describe the first render: an empty category list, a default category with all null
     * fields, and loading already on.
     */
    data class State(
        val categories: LifestyleCategories=LifestyleCategories(
            list = emptyList(),
            defaultCategory = LifestyleCategoryInfo(
                    id = null, slug = null, virtual = null
            )
        ),
        val isLoading:Boolean=true,
        val isRefreshing:Boolean=false,
        val lifestyleTitle:String="",
        val offersTitle:String=""
    )

    interface Dependencies
}
