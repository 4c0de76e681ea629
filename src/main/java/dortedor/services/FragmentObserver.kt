/*
 * Serves several screens with one observer class that branches on kind. Kind 0 opens an activity
 * for a selected category, 1 sends a transport-payment fragment to a fixed category screen, 2
 * resets a phone form, and any other kind handles a purchase-confirmation resource. Each branch
 * casts the fragment and value to the types its kind expects, so pairing a kind with the wrong
 * fragment or LiveData throws ClassCastException.
 */
package dortedor.services

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import my.beeline.hub.utils.Event
import my.beeline.hub.analytics.PaymentServicesMetricEnums as PaymentsEvent
import app.jalvolor.TransportPaymentFragment
import payment.transfer.PhonePaymentFragment
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.ui.beeline_pay_services.confirm.custom.CustomServiceConfirmVelviViaViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.category.CategoryModel
import my.beeline.hub.ui.velviViaServices.telneRo.TelneRoMainActivity
import my.beeline.hub.ui.velviViaServices.services.CategoryScreen

class FragmentObserver(val kind: Int, val fragment: Fragment) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(any: Any?) {
        when (kind) {
            0 -> {
                val category = (any as Event<CategoryModel>).getContentIfNotHandled()
                category?.let {
                    val categoryId = it.id
                    val fragment1 = fragment as CategoriesFragment
                    // Category 168 opens its own screen
                    when (categoryId) {
                        168L -> {
                            fragment1.startActivity(
                                Intent(
                                    fragment1.context, TelneRoMainActivity::class.java
                                )
                            )
                        }
                        else -> {
                            // Other categories log the selection with the name, or an empty string
                            // when the name is null, before the services activity opens.
                            fragment1.analyticsLazy.value.trackEvent(
                                PaymentsEvent.SELECT_CATEGORY.id,
                                mapOf(
                                    "category" to (category.name ?: "")
                                )
                            )
                            // The category is copied field by field into the beeline_pay
                            // CategoryModel that the services activity's intent factory takes.
                            fragment1.startActivity(my.beeline.hub.ui.beeline_pay_services.services.DorteDorServicesActivity.IntentFactory.createIntent(fragment1.requireContext(), my.beeline.hub.data.models.beeline_pay.category.CategoryModel(category.id, category.name, category.imageUrl, category.icon)))
                        }
                    }
                }
            }
            1 -> {
                // Only the arrival of an unhandled event matters here; its Unit content is not
                // used.
                val unit = (any as Event<Unit>).getContentIfNotHandled()
                unit?.let {
                    val fragment = (fragment as TransportPaymentFragment)
                    // The branch opens category 5, titled from services_category_zhkh, whatever
                    // the event carried.
                    fragment.router.navigateTo(
                        CategoryScreen(
                            CategoryModel(
                                5,
                                fragment.getString(R.string.services_category_zhkh)
                            )
                        )
                    )
                }
            }
            // The raw value is passed uncast to resetPhoneForm.
            2 -> (fragment as PhonePaymentFragment).resetPhoneForm(any)
            else -> (any as Resource<*>).let { r -> fragment.getViewModel<CustomServiceConfirmVelviViaViewModel>().apply { if (r.status == Status.SUCCESS) handlePurchaseConfirm() else if (r.status == Status.ERROR) r.exception?.let { handleError(it) } } }
        }
    }
}
