/*
 * Routes LiveData values for three fragments, with kind choosing the cast. Kind 0 opens the full
 * category list, 1 turns a Resource of category responses into list models and drives the loading,
 * error and success views, and any other kind launches the transport purchase confirmation. Branch
 * 1 does not fill the list itself: it posts an Event of models to objectsLiveData, and that
 * payload has the ArrayList shape that ListStateObserver's CategoriesFragment branch consumes.
 */
package app.ui.handlers

import my.beeline.hub.analytics.PaymentServicesMetricEnums as PaymentsEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import dortedor.services.AllCategoriesScreen
import dortedor.services.CategoriesFragment
import my.beeline.hub.utils.Event
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.category.CategoryModel
import my.beeline.hub.data.models.velviVia.category.CategoryResponse
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.ui.velviViaServices.transport.confirm.TransportConfirmActivity
import app.jalvolor.TransportPaymentFragment

/** Observer shared by several fragments; [kind] selects which stream it handles. */
class CategoryTransportObserver(
    private val kind: Int,
    private val fragment: Fragment
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val fr = fragment as FavoritesFragment
                val event = t as Event<*>
                // getContentIfNotHandled yields the payload only once, so a re-delivered event after
                // a configuration change does not navigate or track twice.
                event.getContentIfNotHandled()?.let {
                    fr.analytics.trackEvent(PaymentsEvent.CATEGORIES_FULL_LIST.id, emptyMap())
                    fr.router.navigate(AllCategoriesScreen())
                }
            }
            1 -> {
                val r = t as Resource<List<CategoryResponse>?>
                val f = fragment as CategoriesFragment
                when (r.status) {
                    Status.SUCCESS -> {
                        val models = ArrayList<Any>()
                        // Null data leaves models empty, but an Event is still posted and
                        // handleSuccess still runs; a missing title becomes an empty string.
                        r.data?.forEach { category ->
                            models.add(
                                CategoryModel(
                                    category.id,
                                    category.title ?: "",
                                    category.imageUrl
                                )
                            )
                        }

                        // postValue hands the value to the main thread later, so handleSuccess
                        // below runs before observers receive the new list.
                        f.viewModel.objectsLiveData.postValue(Event(models))
                        f.viewModel.handleSuccess()
                    }
                    Status.ERROR -> {
                        f.viewModel.handleError()
                        // On error the container is shown and the refresh layout hidden, which is
                        // the reverse of the LOADING branch below.
                        f.binding.container.visibility = View.VISIBLE
                        f.binding.refreshLayout.visibility = View.GONE
                        f.analyticsLazy.value.trackEvent(PaymentsEvent.CATEGORY_ERROR.id, emptyMap())
                    }
                    Status.LOADING -> {
                        f.viewModel.handleLoading()
                        // Loading hides both the list and the container; the list is made visible
                        // again only when ListStateObserver applies the posted models.
                        f.binding.list.visibility = View.GONE
                        f.binding.container.visibility = View.GONE
                        f.binding.refreshLayout.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                val fr = fragment as TransportPaymentFragment
                val event = t as Event<*>
                val model = event.getContentIfNotHandled() as TransportFormModel?
                model?.let {
                    // The payload must be the SMSAndOnayPay subtype, because any other
                    // TransportFormModel makes this cast throw ClassCastException. Its title is
                    // overwritten before the model is put into the intent.
                    val smsConfirm = model as TransportFormModel.SMSAndOnayPayTransportModel
                    smsConfirm.title = fr.getString(R.string.transport_purchase)
                    TransportConfirmActivity.ConfirmIntentFactory.createConfirmIntent(
                        fr.context,
                        model,
                        "ONAY",
                        fr.qrFields
                    ).run {
                        // The result comes back to the fragment's onActivityResult under request
                        // code 1101, and that code is how a handler tells this confirmation apart
                        // from other results.
                        fr.startActivityForResult(this, 1101)
                    }
                }
            }
        }
    }
}
