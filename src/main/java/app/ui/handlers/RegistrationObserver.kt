package app.ui.handlers

import app.screens3.PaymentsEvent
import app.screens3.Sim2SimEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import my.beeline.hub.utils.Event
import my.beeline.hub.data.models.velviVia.category.CategoryModel
import my.beeline.hub.data.models.velviVia.category.CategoryResponse
import my.beeline.hub.data.models.velviVia.service.OperatorModel
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.network.DorteDorApiException
import my.beeline.selfservice.ui.registration.RegistrationEvent
import my.beeline.selfservice.ui.registration.RegistrationFormFragment
import payment.transfer.PhonePaymentFragment

/** Observer shared by several fragments; [kind] selects which stream it handles. */
class RegistrationObserver(private val kind: Int, private val fragment: Fragment) : Observer<Any?> {
    /**
     * Kinds 0 and 1 are handled below; every other kind is treated as a registration event stream.
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            1 -> {
                val result = t as Resource<OperatorModel?>
                val f = fragment as PhonePaymentFragment
                when (result.status) {
                    Status.LOADING -> {
                        // Loading only tracks the contact selection; flags are reset on success or
                        // error.
                        f.analytics.trackEvent(Sim2SimEvent.SELECT_CONTACT.id)
                    }

                    Status.SUCCESS -> {
                        val r = result.data
                        with(f.viewModel) {
                            isLoadingRequest.set(false)
                            showDetachWarningDialog.set(false)
                            // Operator is accepted only with both id and name; otherwise the
                            // operator info dialog is posted.
                            if (r?.id != null && r.name != null) {
                                operatorId = r.id.toString()
                                _operatorLiveData.postValue(Event(r))
                                val phone = phoneNumber.get()
                                // The detach warning and the calculation run only when an operator
                                // id and a non-empty phone are both present.
                                if (phone != null && operatorId.isNotEmpty() && phone.isNotEmpty()) {
                                    showDetachWarningDialog.set(true)
                                    calculateKcell.execute(phone)
                                }
                            } else {
                                _operatorInfoDialogLiveData.postValue(Event(Unit))
                            }
                        }
                        // Success is tracked even when the operator lacked id or name, with a
                        // possibly null name.
                        f.analytics.trackEvent(Sim2SimEvent.MNP_SUCCESS.id, mapOf("operator" to result.data?.name, "value" to null))
                    }

                    Status.ERROR -> {
                        val exception = result.exception
                        with(f.viewModel) {
                            isOperatorResolved = false
                            // The error code "ACTIV_OR_KCELL" is the only case where trackEvents
                            // becomes 1; both branches still post the info dialog.
                            if (exception is DorteDorApiException && exception.errorData?.exceptionCode == "ACTIV_OR_KCELL") {
                                trackEvents = 1
                                _operatorInfoDialogLiveData.postValue(Event(Unit))
                            } else {
                                trackEvents = 0
                                _operatorInfoDialogLiveData.postValue(Event(Unit))
                            }
                            isLoadingRequest.set(false)
                            showDetachWarningDialog.set(false)
                        }
                        // trackEvents was just set above, so this picks the analytics event for
                        // the same error.
                        if (f.viewModel.trackEvents == 1) {
                            f.analytics.trackEvent(Sim2SimEvent.MNP_SUCCESS.id, mapOf("operator" to "Kcell", "value" to null))
                        } else {
                            f.analytics.trackEvent(Sim2SimEvent.MNP_ERROR.id)
                        }
                    }
                }
            }

            0 -> {
                val result = t as Resource<List<CategoryResponse>?>
                val f = fragment as FavoritesFragment
                when (result.status) {
                    Status.SUCCESS -> {
                        // More than eight categories are cut down to the first seven
                        val models = result.data.orEmpty().map {
                            CategoryModel(it.id, it.title ?: "", it.imageUrl)
                        }.let {
                            // Example: 9 categories yield 7; exactly 8 are kept whole; 7 or fewer
                            // pass unchanged.
                            if (it.size > 8) {
                                it.subList(0, 7)
                            } else {
                                it
                            }
                        }
                        // A fresh ArrayList copy is posted so the event carries its own list.
                        f.viewModel.catalogLiveData.postValue(Event(ArrayList(models)))
                    }

                    Status.ERROR -> {
                        f.viewModel.handleError()
                        f.binding.CategoriesError.visibility = View.VISIBLE
                        f.binding.CategoriesLoading.visibility = View.GONE
                        f.binding.TopBlock.visibility = View.GONE
                        f.analytics.trackEvent(PaymentsEvent.CATEGORY_ERROR.id, emptyMap())
                    }

                    Status.LOADING -> {
                        f.viewModel.handleLoading()
                        f.binding.CategoriesBlock.visibility = View.GONE
                        f.binding.CategoriesError.visibility = View.GONE
                        f.binding.CategoriesLoading.visibility = View.VISIBLE
                        // The shared view model is notified so other screens learn categories are
                        // reloading.
                        f.sharedViewModel.categoriesLoadingLiveData.postValue(Event(Unit))
                    }
                }
            }

            else -> (fragment as RegistrationFormFragment).handleViewModelEvent(t as RegistrationEvent)
        }
    }
}
