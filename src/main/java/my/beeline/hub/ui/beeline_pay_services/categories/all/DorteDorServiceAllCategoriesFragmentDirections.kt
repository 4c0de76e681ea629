package my.beeline.hub.ui.beeline_pay_services.categories.all

import android.os.Bundle
import androidx.navigation.NavDirections
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.category.CategoryModel

/**
 * Navigation from the all-categories list, in the form Safe Args gives a nav graph's actions:
 * a category opens its catalog services with the category (its id and title) under the extra
 * that screen reads, a catalog item its category service by the id the fragment passes (an
 * absent id leaves the argument out).
 */
class DorteDorServiceAllCategoriesFragmentDirections private constructor() {

    private data class IdDirections(override val actionId: Int, val id: Long?) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply { if (id != null) putLong("id", id) }
    }

    private data class CategoryDirections(override val actionId: Int, val category: CategoryModel) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("INTENT_CATEGORY_DATA", category) }
    }

    companion object {
        fun actionAllCategoriesFragmentToCatalogServicesFragment(category: CategoryModel): NavDirections =
            CategoryDirections(R.id.action_allCategoriesFragment_to_catalogServicesFragment, category)

        fun actionGlobalCategoryServiceFragment(id: Long?): NavDirections =
            IdDirections(R.id.action_global_categoryServiceFragment, id)
    }
}
