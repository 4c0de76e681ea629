/*
 * Connects a Decompose component to a retained ServicesViewModel, exposing its state and passing
 * the context's lifecycle, state and back handling straight through. A click looks up the service
 * by id in the view model's current content and records a badge click when the entry carries both
 * a label and a campaign. Partner services for a signed-in user first fetch partner data in the
 * view model's scope, then navigate and pass that data's serviceAuth to the handler. Every other
 * service navigates and is handled at once. Marking a service read does the same lookup but only
 * calls navigateWithCtn.
 */
package app.services4

import app.sections.SectionState.SectionUiState
import app.services2.ServicesViewModel
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.statekeeper.StateKeeper
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ServicesComponent(
    private val componentContext: ComponentContext
) : ServicesComponentContext, ComponentContext, KoinComponent {

    /**
     * getOrCreate keeps one instance in the instance keeper, so the view model and its state
     * outlive recreation of this component; get() resolves it from Koin.
     */
    private val viewModel: ServicesViewModel = componentContext.instanceKeeper.getOrCreate { get() }

    override val state: StateFlow<SectionUiState<ServicesContent?>> = viewModel.state
    override val stateKeeper: StateKeeper get() = componentContext.stateKeeper
    override val backHandler: BackHandler get() = componentContext.backHandler

    // Lifecycle/InstanceKeeper/ComponentContext methods delegated
    override val lifecycle get() = componentContext.lifecycle
    override val instanceKeeper get() = componentContext.instanceKeeper

    override fun onItemClick(clickData: ClickData) {
        // A click is dropped silently if content has not loaded yet or no service matches the id.
        val content = viewModel.mutableState.value.content ?: return
        val service = content.serviceList.find { it.id == clickData.id } ?: return

        // Both must be non-empty: a label with a null campaignId records nothing.
        if (!service.labelText.isNullOrEmpty() && !service.campaignId.isNullOrEmpty()) {
            viewModel.tracker.badgeClick(
                service.campaignId,
                service.flowExecutionId,
                service.activityId,
                service.responseActivityId,
                "BADGE"
            )
        }

        val isPartner = service.isPartnerService

        // An unauthenticated partner service falls through to the plain path, handled without
        // serviceAuth.
        if (isPartner && viewModel.actions.auth.isAuth()) {
            viewModel.scope.launch {
                // If authUser or partnerServices yields null, the coroutine ends before
                // navigating, so the click has no visible effect.
                val user = viewModel.actions.auth.authUser() ?: return@launch
                val data = viewModel.actions.services.partnerServices(
                    userContacts = user.contacts,
                    serviceId = service.id
                ) ?: return@launch

                viewModel.navigator.navigateWithCtn(service.analyticsEvent)
                viewModel.actions.handler.handle(service, data.serviceAuth)
            }
        } else {
            viewModel.navigator.navigateWithCtn(service.analyticsEvent)
            viewModel.actions.handler.handle(service)
        }
    }

    override fun markServiceRead(serviceId: String) {
        val content = viewModel.mutableState.value.content ?: return
        val service = content.serviceList.find { it.id == serviceId } ?: return

        viewModel.navigator.navigateWithCtn(service.analyticsEvent)
    }
}
