package my.beeline.hub.ui.beeline_pay_services.categories.all

import android.os.Bundle
import androidx.navigation.NavDirections
import my.beeline.hub.R

/**
 * Navigation from the all-categories list, in the form Safe Args gives a nav graph's actions:
 * a category opens its catalog services, a catalog item its category service, each by the id
 * the fragment passes (an absent id leaves the argument out).
 */
class DorteDorServiceAllCategoriesFragmentDirections private constructor() {

    private data class IdDirections(override val actionId: Int, val id: Long?) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply { if (id != null) putLong("id", id) }
    }

    companion object {
        fun actionAllCategoriesFragmentToCatalogServicesFragment(id: Long?): NavDirections =
            IdDirections(R.id.action_allCategoriesFragment_to_catalogServicesFragment, id)

        fun actionGlobalCategoryServiceFragment(id: Long?): NavDirections =
            IdDirections(R.id.action_global_categoryServiceFragment, id)
    }
}
