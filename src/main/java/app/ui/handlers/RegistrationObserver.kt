/*
 * Forwards LiveData values for three fragments, with kind choosing the target. Kind 1 hands the
 * raw value to PhonePaymentFragment, any kind other than 0 or 1 passes a RegistrationEvent to the
 * registration form, and 0 turns a Resource of categories into a shortened catalogue and drives
 * the favourites category views. The success path only posts models to catalogLiveData, in the
 * ArrayList shape that CategoryStatusObserver's favourites branch reads.
 */
package app.ui.handlers

import app.screens3.PaymentsEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import my.beeline.hub.utils.Event
import my.beeline.hub.data.models.velviVia.category.CategoryModel
import my.beeline.hub.data.models.velviVia.category.CategoryResponse
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.selfservice.ui.registration.RegistrationEvent
import my.beeline.selfservice.ui.registration.RegistrationFormFragment
import payment.transfer.PhonePaymentFragment

/** Observer shared by several fragments; [kind] selects which stream it handles. */
class RegistrationObserver(private val kind: Int, private val fragment: Fragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            1 -> (fragment as PhonePaymentFragment).handleOperatorResult(t)

            0 -> {
                val result = t as Resource<List<CategoryResponse>?>
                val f = fragment as FavoritesFragment
                when (result.status) {
                    Status.SUCCESS -> {
                        // More than eight categories are cut down to the first seven
                        val models = result.data.orEmpty().map {
                            // A null title becomes an empty string, and null data yields no
                            // models.
                            CategoryModel(it.id, it.title ?: "", it.imageUrl)
                        }.let {
                            // Exactly eight categories pass unchanged, while more than eight keep
                            // indices 0 to 6; for example, 8 stay 8 and 12 become 7.
                            if (it.size > 8) {
                                it.subList(0, 7)
                            } else {
                                it
                            }
                        }
                        // The ArrayList constructor copies the sublist view into a new list, which
                        // is the type the consumer casts to.
                        f.viewModel.catalogLiveData.postValue(Event(ArrayList(models)))
                    }

                    Status.ERROR -> {
                        // TopBlock is hidden on error as well, so the top list is not shown beside
                        // a failed category block.
                        f.viewModel.handleError()
                        f.binding.CategoriesError.visibility = View.VISIBLE
                        f.binding.CategoriesLoading.visibility = View.GONE
                        f.binding.TopBlock.visibility = View.GONE
                        f.analytics.trackEvent(PaymentsEvent.CATEGORY_ERROR.id, emptyMap())
                    }

                    Status.LOADING -> {
                        f.viewModel.handleLoading()
                        // Loading hides the whole category block and its error view, and it
                        // signals categoriesLoadingLiveData on the shared view model with a Unit
                        // Event.
                        f.binding.CategoriesBlock.visibility = View.GONE
                        f.binding.CategoriesError.visibility = View.GONE
                        f.binding.CategoriesLoading.visibility = View.VISIBLE
                        f.sharedViewModel.categoriesLoadingLiveData.postValue(Event(Unit))
                    }
                }
            }

            else -> (fragment as RegistrationFormFragment).handleViewModelEvent(t as RegistrationEvent)
        }
    }
}
