/*
 * Loads one order's details by id and exposes them, with translated labels, through a single
 * MutableStateFlow. The constructor builds initialState with translated labels and null visit
 * texts, then init starts the first load. loadOrderDetails runs in the ScopedViewModel scope and
 * sets loading. On success it stores the details and derives visit texts from the visit status; on
 * error it stores the message. The public uiState, cancelOrderUseCase and resources are also used
 * by CancelOrderConfirmContinuation, which calls loadOrderDetails again after a successful cancel.
 */
package app.torralin.ui

import app.order.WeldeTecOrderDetails
import app.order.OrderDetailsLoader
import app.order.OrderStatusLoader
import app.viewmodel2.ScopedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import localization.Translator
import my.beeline.hub.feature.torralin.WeldeTecOrderDetailsComponent

/**
 * orderId is fixed for the view model's lifetime, so every load, including reloads after a cancel,
 * fetches the same order.
 */
internal class WeldeTecOrderDetailsViewModel(
    private val repository: OrderDetailsLoader,
    val cancelOrderUseCase: OrderStatusLoader,
    val resources: Translator,
    private val orderId: Int
) : ScopedViewModel() {
    /**
     * Labels are translated once, here at construction; later loads copy them forward rather than
     * translating again. The visit texts start null because they depend on the loaded visit
     * status.
     */
    private val initialState = WeldeTecOrderDetailsComponent.State(
        details = null,
        isLoading = false,
        error = null,
        snackbarMessage = null,
        localization = WeldeTecOrderDetailsComponent.State.Localization(
            topBarTitle = resources.translate("dashboard.fixed.internet.order_details.topbar_title"),
            detailsTitle = resources.translate("dashboard.fixed.internet.order_details.details_title"),
            orderNumberLabel = resources.translate("dashboard.fixed.internet.order_details.order_number"),
            typeLabel = resources.translate("dashboard.fixed.internet.order_details.type"),
            createdDateLabel = resources.translate("dashboard.fixed.internet.order_details.created_date"),
            createdTimeLabel = resources.translate("dashboard.fixed.internet.order_details.created_time"),
            statusLabel = resources.translate("dashboard.fixed.internet.order_details.status"),
            errorTitle = resources.translate("dashboard.fixed.internet.order_details.error"),
            statusInProgress = resources.translate("dashboard.fixed.internet.orders.statusInProgress"),
            statusDone = resources.translate("dashboard.fixed.internet.orders.statusDone"),
            statusCanceled = resources.translate("dashboard.fixed.internet.orders.statusCanceled"),
            visitInfoTitle = null,
            visitInfoSubtitle = null,
            visitInfoBody = null,
            visitInfoButton = null,
            cancelOrderTitle = resources.translate("dashboard.fixed.internet.order_details.cancel_order_title")
        )
    )

    /**
     * Every write, here and in the cancel continuation, reads value, copies it and assigns it
     * back, instead of using an atomic update.
     */
    val uiState = MutableStateFlow(initialState)

    /**
     * state refers to the very same flow instance as uiState, so its type is MutableStateFlow as
     * well.
     */
    val state = uiState

    /**
     * Kotlin runs initializers in declaration order, and this block comes after uiState, so
     * uiState already exists when loadOrderDetails uses it.
     */
    init {
        loadOrderDetails()
    }

    /**
     * Each call launches a new coroutine and does not cancel earlier ones, so with overlapping
     * calls the last result to arrive wins.
     */
    fun loadOrderDetails() {
        scope.launch {
            // Clearing error here hides a previous failure message while the retry is loading.
            uiState.value = uiState.value.copy(isLoading = true, error = null)
            when (val result = repository.loadDetails(orderId)) {
                is OrderDetailsLoader.OrderDetailsResult.Success -> {
                    val details = result.details
                    // Default subtitle from visit day and slot, e.g. day "Mon" and slot "10-12"
                    // give "Mon, 10-12". The branches below override it for NEW, IN_PROGRESS,
                    // CLOSED and a missing visit, so only FINAL keeps it.
                    var subtitle: String? = "${details.visit?.visitDay}, ${details.visit?.visitSlot}"
                    var title: String? = null
                    var body: String? = null
                    var buttonText: String? = null
                    when (details.visit?.status) {
                        WeldeTecOrderDetails.VisitInfo.VisitStatus.NEW -> {
                            body = resources.translate("dashboard.fixed.internet.order_details.visit_info_body_new")
                            title = resources.translate("dashboard.fixed.internet.order_details.visit_info_title_new")
                            subtitle =
                                resources.translate("dashboard.fixed.internet.order_details.visit_info_subtitle_new")
                            buttonText =
                                resources.translate("dashboard.fixed.internet.order_details.visit_info_button_new")
                        }
                        // IN_PROGRESS reuses the title and subtitle keys of NEW; only the body and
                        // button texts come from in_progress keys.
                        WeldeTecOrderDetails.VisitInfo.VisitStatus.IN_PROGRESS -> {
                            body =
                                resources.translate("dashboard.fixed.internet.order_details.visit_info_body_in_progress")
                            title = resources.translate("dashboard.fixed.internet.order_details.visit_info_title_new")
                            subtitle =
                                resources.translate("dashboard.fixed.internet.order_details.visit_info_subtitle_new")
                            buttonText =
                                resources.translate("dashboard.fixed.internet.order_details.visit_info_button_in_progress")
                        }
                        // FINAL keeps the day and slot subtitle and leaves body null.
                        WeldeTecOrderDetails.VisitInfo.VisitStatus.FINAL -> {
                            title =
                                resources.translate("dashboard.fixed.internet.order_details.visit_info_title_final")
                            buttonText =
                                resources.translate("dashboard.fixed.internet.order_details.visit_info_button_final")
                        }
                        // CLOSED shows only a title; body and button stay null.
                        WeldeTecOrderDetails.VisitInfo.VisitStatus.CLOSED -> {
                            subtitle = null
                            title =
                                resources.translate("dashboard.fixed.internet.order_details.visit_info_title_closed")
                        }
                        // Without a visit, all four visit texts end up null.
                        null -> {
                            subtitle = null
                            title = null
                        }

                    }
                    // Localization is rebuilt field by field: the four visit fields come from this
                    // load, and the rest are copied from the current state. A field added to
                    // Localization needs to be copied here as well.
                    uiState.value = uiState.value.copy(
                        isLoading = false,
                        details = details,
                        localization = WeldeTecOrderDetailsComponent.State.Localization(
                            topBarTitle = uiState.value.localization.topBarTitle,
                            visitInfoSubtitle = subtitle,
                            visitInfoBody = body,
                            visitInfoButton = buttonText,
                            visitInfoTitle = title,
                            detailsTitle = uiState.value.localization.detailsTitle,
                            orderNumberLabel = uiState.value.localization.orderNumberLabel,
                            typeLabel = uiState.value.localization.typeLabel,
                            createdDateLabel = uiState.value.localization.createdDateLabel,
                            createdTimeLabel = uiState.value.localization.createdTimeLabel,
                            statusLabel = uiState.value.localization.statusLabel,
                            errorTitle = uiState.value.localization.errorTitle,
                            statusInProgress = uiState.value.localization.statusInProgress,
                            statusDone = uiState.value.localization.statusDone,
                            statusCanceled = uiState.value.localization.statusCanceled,
                            cancelOrderTitle = uiState.value.localization.cancelOrderTitle
                        )
                    )
                }
                is OrderDetailsLoader.OrderDetailsResult.Error -> {
                    // details are left untouched, so a failed reload keeps the last loaded order
                    // visible together with the error.
                    uiState.value = uiState.value.copy(
                        isLoading = false,
                        error = result.message
                    )
                }
            }
        }
    }

    /**
     * Groups the three services but not orderId, which the view model takes as a separate
     * constructor argument.
     */
    class Dependencies(
        val repository: OrderDetailsLoader, val cancelOrderUseCase: OrderStatusLoader, val resources: Translator
    )
}
