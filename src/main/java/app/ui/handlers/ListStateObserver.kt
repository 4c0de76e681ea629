/*
 * Applies list-related LiveData values to three fragments, with kind choosing the cast. Kind 0
 * updates the favourites top list from a Resource, 1 fills the categories list from an Event of
 * models, and any other kind reports an AppError through the fragment's exception handler. Branch
 * 0 coordinates with the category and favourites blocks: it reports success or error to the view
 * model only when the relevant sibling blocks are already visible.
 */
package app.ui.handlers

import app.screens3.PaymentsEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import dortedor.services.CategoriesFragment
import common.AppError
import com.talvotra.utils.CommonUtils
import my.beeline.hub.utils.Event
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import servicestatus.ServiceStatusFragment

/** Observer shared by several fragments; [kind] selects which stream it handles. */
class ListStateObserver(
    private val kind: Int,
    private val fragment: Fragment
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val r = t as Resource<List<*>?>
                val f = fragment as FavoritesFragment
                when (r.status) {
                    Status.SUCCESS -> {
                        // An empty or null list hides TopBlock instead of showing an empty list.
                        // Otherwise the items pass through CommonUtils.checkSpan with false, and
                        // data is non-null at that point because of this check.
                        if (r.data.isNullOrEmpty().not()) {
                            f.listItems.clear()
                            f.listItems.addAll(CommonUtils.checkSpan(r.data!!, false))
                            f.binding.catalogRecycler.adapter?.notifyDataSetChanged()
                            f.binding.TopBlock.visibility = View.VISIBLE
                        } else {
                            f.binding.TopBlock.visibility = View.GONE
                        }

                        // handleSuccess waits until both other blocks are visible, so the top list
                        // on its own does not report success while they are still hidden.
                        if (f.binding.CategoriesBlock.visibility == View.VISIBLE && f.binding.FavoritesBlock.visibility == View.VISIBLE) {
                            f.viewModel.handleSuccess()
                        }
                    }
                    Status.ERROR -> {
                        if (f.binding.CategoriesBlock.visibility == View.VISIBLE) {
                            f.viewModel.handleError()
                        }
                        f.binding.TopBlock.visibility = View.GONE
                        f.analytics.trackEvent(PaymentsEvent.TOP_ERROR.id, emptyMap())
                    }
                    Status.LOADING -> {
                        // INVISIBLE rather than GONE marks loading; CategoryStatusObserver treats
                        // exactly this value as an unsettled top list and holds back showContent.
                        f.binding.TopBlock.visibility = View.INVISIBLE
                        f.viewModel.handleLoading()
                    }
                }
            }
            1 -> {
                val f = fragment as CategoriesFragment
                val models = (t as Event<*>).getContentIfNotHandled() as ArrayList<Any>?
                models?.let {
                    f.objects.clear()
                    f.objects.addAll(models)
                    f.binding.list.adapter?.notifyDataSetChanged()
                    // Showing the list here undoes the GONE that CategoryTransportObserver sets
                    // while handling LOADING.
                    f.binding.list.visibility = View.VISIBLE
                }
            }
            else -> {
                val f = fragment as ServiceStatusFragment
                val event = t as Event<*>
                (event.getContentIfNotHandled() as AppError?)?.let {
                    // requireContext throws if the fragment is detached when the event arrives.
                    f.appExceptionHandler.reportError(f.requireContext(), it)
                }
            }
        }
    }
}
