/*
 * Loads the saved payments from the repository as soon as it is created, maps each entry to a
 * Payment and publishes loading, list and failure flags through a single state flow. Repeating a
 * payment and deleting one each start their own coroutine. A repeat passes the retry interactor's
 * result to the router or raises an error flag, and a successful delete edits the current list in
 * place. Both error flags stay true until the UI calls the matching handled method.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.DorteDorFavoriteServiceAnalytics
import my.beeline.hub.coredata.models.ImmutableList
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.models.Payment
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.models.PaymentMapper

class MyPaymentsViewModel(
    private val mapper: PaymentMapper,
    private val repository: DorteDorRepository,
    private val analytics: DorteDorFavoriteServiceAnalytics,
    private val retryInteractor: RetryServiceInteractor,
    private val router: Router,
    localizationManager: LocalizationManager
) : InstanceKeeperViewModel() {
    /**
     * Title and empty text are resolved once here and do not follow later locale changes.
     */
    private val mutableState = MutableStateFlow(
        MyPaymentsComponent.State(
            title = localizationManager.getString("my_favorite_payments"),
            emptyText = localizationManager.getString("no_favoritepayments_text")
        )
    )

    val state = mutableState.asStateFlow()

    /**
     * Becomes true when a delete reports ERROR and stays true until deleteErrorHandled resets it.
     */
    private val deleteErrorFlow = MutableStateFlow(false)
    val deleteError: StateFlow<Boolean>
        get() = deleteErrorFlow.asStateFlow()

    /**
     * Becomes true when a repeat result reports fail and stays true until repeatErrorHandled
     * resets it.
     */
    private val repeatErrorFlow = MutableStateFlow(false)
    val repeatError: StateFlow<Boolean>
        get() = repeatErrorFlow.asStateFlow()

    init {
        // Loading starts at construction, so the UI gets the list without asking for it.
        loadElroVex()
    }

    /**
     * Calling this again works as a retry, and each call launches another collector. Statuses
     * other than the three handled ones are ignored.
     */
    fun loadElroVex() {
        viewModelScope.launch {
            repository.getElroVex()
                .asFlow()
                .collect { resource ->
                    when (resource.status) {
                        Status.LOADING -> mutableState.update {
                            // Replaces the list with ImmutableList(null) and clears fail, so a
                            // retry hides an earlier error while loading.
                            it.copy(isLoading = true, payments = ImmutableList(null), fail = false)
                        }
                        Status.SUCCESS -> mutableState.update {
                            // Null data becomes ImmutableList(null), and fail is not changed here.
                            it.copy(isLoading = false, payments = ImmutableList(resource.data?.map { mapper.map(it) }))
                        }
                        Status.ERROR -> mutableState.update {
                            // On error the previous list stays and only fail is raised.
                            it.copy(isLoading = false, fail = true)
                        }
                        else -> {}
                    }
                }
        }
    }

    fun repeatPayment(
        payment: Payment
    ) {
        // A payment missing its id, service id or recipient is dropped with no error shown.
        val id = payment.id ?: return
        val type = payment.serviceId ?: return
        val phone = payment.recipient ?: return

        viewModelScope.launch {
            retryInteractor.retryService(id, type, phone)
                .collect { result ->
                    when {
                        // Navigation happens only when the result carries a screen, so a success
                        // without a screen does nothing.
                        result.fail -> repeatErrorFlow.value = true
                        else -> result.screen?.let { router.navigateTo(it) }
                    }
                }
        }
    }

    fun repeatErrorHandled() {
        repeatErrorFlow.value = false
    }

    fun delete(payment: Payment) {
        payment.id?.let {
            viewModelScope.launch {
                repository.deleteFavoriteService(it)
                    .asFlow()
                    .collect { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                // If the backing list is not a MutableList, this emission is
                                // skipped and isLoading keeps what LOADING set.
                                var payments = mutableState.value.payments
                                // Only a mutable backing list can be edited in place
                                val newList = payments.value as? MutableList<Payment>
                                    ?: return@collect

                                // Removal uses Payment equality. Removing the second of three
                                // entries leaves two and logs the name, or an empty string when
                                // the name is null. When nothing matched, the old list is written
                                // back.
                                if (newList.remove(payment)) {
                                    analytics.onDeleteFavorite(payment.name.orEmpty())
                                    payments = ImmutableList(newList)
                                }
                                mutableState.update { state ->
                                    state.copy(
                                        isLoading = false,
                                        payments = payments
                                    )
                                }
                            }
                            Status.ERROR -> {
                                mutableState.update { state -> state.copy(isLoading = false) }
                                // The list is left unchanged, and the UI learns of the failure
                                // through deleteError.
                                deleteErrorFlow.value = true
                            }
                            Status.LOADING -> mutableState.update { state ->
                                state.copy(isLoading = true)
                            }
                        }
                    }
            }
        }
    }

    fun deleteErrorHandled() {
        deleteErrorFlow.value = false
    }
}
