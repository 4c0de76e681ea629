/*
 * Connects the profile settings screen to a ProfileSettingsViewModel held in the instance keeper
 * and exposes the view model's state unchanged. Each click handler takes a screen from a provider
 * among the view model's dependencies and hands it to the paired navigator or store. onRetry
 * either rebuilds the profile from cached settings or asks the view model to fetch settings again.
 */
package app.screens2

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import feature.components.ProfileComponent
import feature.components.ProfileComponent.State as ProfileState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import tariff.AccessType
import app.di30.DocumentsPageFactory
import my.beeline.hub.data.WebViewType

class ProfileSettingsComponent(
    private val componentContext: ComponentContext,
    dependencies: ProfileSettingsViewModel.Dependencies
) : ProfileComponent, ComponentContext by componentContext {

    /**
     * getOrCreate runs this lambda only when the keeper holds no instance yet, so a later
     * component instance reuses the stored view model and its dependencies are not used.
     */
    private val viewModel = instanceKeeper.getOrCreate {
        with(dependencies) {
            ProfileSettingsViewModel(
                preferences = preferences,
                resources = resources,
                actions = actions,
                router = router,
                eventFactory = eventFactory,
                eventBus = eventBus
            )
        }
    }
    override val state: StateFlow<ProfileState> = viewModel.state

    override fun onAddressClick() {
        val address = viewModel.actions.address
        val screen = address.screenFactory.create()
        address.navigator.store(screen)
    }

    override fun onManageCardsClick() {
        val manageCards = viewModel.actions.flow
        val screen = manageCards.dataSource.provideTracking()
        manageCards.store.navigateTo(screen)
    }

    override fun onManageAutoPayClick() {
        val velviren = viewModel.actions.session
        val screen = velviren.cache.provideComponent()
        velviren.store.navigateTo(screen)
    }

    override fun onChangeSimClick() {
        val changeSim = viewModel.actions.changeSim
        val screen = changeSim.screenFactory.create()
        changeSim.navigator.store(screen)
    }

    override fun onImeiStatusClick() {
        val viewModel = viewModel
        val screen = viewModel.eventFactory.featureDependencies
        viewModel.eventBus.navigateTo(screen)
    }

    override fun onPersonalDataClick() {
        val personalData = viewModel.actions.remote
        val screen = personalData.backend.provideAnalytics()
        personalData.store.navigateTo(screen)
    }

    override fun onDocumentsClick() {
        // The router dependency supplies a factory (logger), a translator (dispatcher) and a
        // store; the documents page is built with a translated title and the licence web view
        // type, and the result is navigated to.
        with(viewModel.router) {
            logger.create(
                DocumentsPageFactory.Args(
                    title = dispatcher.translate("public_offer"),
                    webViewType = WebViewType.LICENCE_WV
                )
            ).let { screenCommandChainLink ->
                store.navigateTo(screenCommandChainLink)
            }
        }
    }

    override fun onRetry() {
        val viewModel = viewModel
        val preferences = viewModel.preferences
        val settings = preferences.settings
        // Cached settings with a user profile are applied directly without a network fetch; the
        // client name then becomes the translated login label for FTTB access, or the profile's
        // full name otherwise.
        if (settings?.userProfile != null) {
            viewModel.setupProfileData(settings)
            val userProfile = settings.userProfile
            if (userProfile != null) {
                viewModel.mutableState.update { state ->
                    state.copy(
                        clientName = if (preferences.viewType == AccessType.FTTB) viewModel.resources.translate(
                            "login"
                        ) else userProfile.fullName
                    )
                }
            }
            return
        }
        // Without cached settings or a profile, the view model fetches settings, and any result is
        // applied asynchronously.
        viewModel.updateSettingsData()
    }

}
