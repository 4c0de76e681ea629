package dortedor.services

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import my.beeline.hub.utils.Event
import app.phone.TransferResult
import app.screens3.PaymentsEvent
import app.screens3.Sim2SimEvent
import app.jalvolor.TransportPaymentFragment
import payment.transfer.PhonePaymentFragment
import servicepayment.ServiceFormFragment
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.category.CategoryModel
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.network.DorteDorApiException
import my.beeline.hub.ui.velviViaServices.telneRo.TelneRoMainActivity
import my.beeline.hub.ui.velviViaServices.services.DorteDorServicesActivity
import my.beeline.hub.ui.velviViaServices.services.CategoryScreen

/**
 * One observer shared by several screens: kind selects both the payload type expected and the
 * fragment type it casts to, so a mismatch throws ClassCastException.
 */
class FragmentObserver(val kind: Int, val fragment: Fragment) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(any: Any?) {
        when (kind) {
            0 -> {
                // getContentIfNotHandled lets each selection open a screen once, so re-delivery
                // after rotation does nothing.
                val category = (any as Event<CategoryModel>).getContentIfNotHandled()
                category?.let {
                    val categoryId = it.id
                    val fragment1 = fragment as CategoriesFragment
                    // Category 168 opens its own screen
                    when (categoryId) {
                        // This category bypasses the generic services list and skips the selection
                        // analytics event.
                        168L -> {
                            fragment1.startActivity(
                                Intent(
                                    fragment1.context, TelneRoMainActivity::class.java
                                )
                            )
                        }
                        else -> {
                            fragment1.analyticsLazy.value.trackEvent(
                                PaymentsEvent.SELECT_CATEGORY.id,
                                mapOf(
                                    "category" to (category.name ?: "")
                                )
                            )
                            fragment1.startActivity(DorteDorServicesActivity.CategoryIntentBuilder.newIntent(fragment1.requireContext(), category))
                        }
                    }
                }
            }
            // Opens the category with id 5 under the localized utilities title.
            1 -> {
                val unit = (any as Event<Unit>).getContentIfNotHandled()
                unit?.let {
                    val fragment = (fragment as TransportPaymentFragment)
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
            // Resets the phone form to its initial state and reloads; the event content is not
            // read.
            2 -> (fragment as PhonePaymentFragment).resetPhoneForm(any)
            else -> {
                val resource = any as Resource<*>
                val fragment = fragment as ServiceFormFragment
                val analytics = fragment.sessionViewModel

                // Resource status drives the payment result; only SUCCESS and ERROR post a
                // response to the screen.
                when (resource.status) {
                    Status.SUCCESS -> {
                        fragment.viewModel.onSuccess()
                        with(fragment.viewModel) {
                            // The response is filled in before posting so observers see the
                            // status, date and transaction id together.
                            two.status = true
                            two.date = getCurrentDateTimeBillingNormalized()
                            two.transactionId = paymentId.toString()
                            _responseLiveData.postValue(Event(two))
                        }

                        if (fragment.isSim2Sim) analytics.value.trackEventWithoutParams(
                            Sim2SimEvent.OTP_SUCCESS.id
                        )
                    }
                    Status.ERROR -> {
                        fragment.viewModel.onError()
                        resource.exception?.let {
                            with(fragment.viewModel) {
                                two.date = getCurrentDateTimeBillingNormalized()
                                when (it) {
                                    is DorteDorApiException -> {
                                        val apiError = it.apiError
                                        when (apiError?.exceptionCode) {
                                            "INVALID_OTP" -> {
                                                eight.postValue(
                                                    Event(TransferResult.INCORRECT_SMS_CODE)
                                                )
                                                  repository.postValue(Event(Unit))
                                            }
                                            else -> {
                                                // The server's user message is preferred; otherwise
                                                // a generic "not paid" text is used.
                                                if (apiError?.userMessage != null) {
                                                    two.status = false
                                                    two.message = apiError.userMessage!!
                                                    _responseLiveData.postValue(Event(two))
                                                } else {
                                                    two.status = false
                                                    two.message = context.getString(R.string.service_payment_not_paid)
                                                    _responseLiveData.postValue(Event(two))
                                                }
                                            }
                                        }
                                    }
                                    else -> eight.postValue(Event(TransferResult.GENERIC_ERROR))
                                }
                            }
                        }

                        // Sim2Sim OTP errors are tracked even when no exception is attached.
                        if (fragment.isSim2Sim) analytics.value.trackEventWithoutParams(
                            Sim2SimEvent.OTP_ERROR.id
                        )
                    }
                    Status.LOADING -> {
                        fragment.viewModel.onLoading()
                    }
                }
            }
        }
    }
}
