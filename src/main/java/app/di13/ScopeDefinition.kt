/*
 * Header component built on Decompose that keeps a HeaderViewModel in the instance keeper and
 * exposes its state flow. User actions turn into analytics events, a navigation call or a callback
 * to the host.
 */
package app.di13

import app.analytics8.Event
import app.auth.api.AuthCredentials
import app.header.loadaccounts.HeaderViewModel
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import header.domain.HeaderSources
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.header.api.HeaderComponent
import simply.EcoBonusRoute
import tariff.AccessType

class ScopeDefinition(
    private val delegate: ComponentContext,
    authCredentials: AuthCredentials,
    dependencies: HeaderViewModel.HeaderViewModelDependencies,
    private val onAccountsClick: (HeaderComponent.AccountsState) -> Unit,
) : HeaderComponent, ComponentContext by delegate {

    /**
     * getOrCreate returns an existing HeaderViewModel if the keeper already holds one. In that
     * case, the credentials and dependencies passed to a recreated component are not used.
     */
    private val store = instanceKeeper.getOrCreate {
        HeaderViewModel(
            repository = dependencies.repository,
            sessionSource = HeaderSources(
                dependencies.session,
                authCredentials
            ),
            preferences = dependencies.preferences,
            strings = dependencies.strings,
            settings = dependencies.settings,
            accountProvider = dependencies.accountProvider
        )
    }
    private val state: StateFlow<HeaderComponent.HeaderState> = store.stateFlow

    /**
     * With no accounts loaded, this passes null to the repository's config update. Otherwise it
     * hands the current accounts to the host and logs events.
     */
    override fun refresh() {
        if (state.value.accountsState.isEmpty()) {
            store.repository.config.update(null)
        } else {
            onAccountsClick(state.value.accountsState)
            with(store.sessionSource) {
                // The event name comes from the accounts source, so the base event is tracked on
                // every non-empty refresh.
                Event(accountsSource.accountsEventName()).let { analyticsEvent ->
                    dataSource.track(analyticsEvent)
                }
                // The if/else yields either an event or null, so the extra multiaccount event is
                // tracked only for B2B view types.
                if (store.preferences.viewType == AccessType.B2B) {
                    Event(
                        "B2B_mobile_multiaccount_opened",
                        emptyMap()
                    )
                } else {
                    null
                }?.let { analyticsEvent ->
                    dataSource.track(analyticsEvent)
                }
            }
        }
    }

    /**
     * The dismiss event is tracked before navigation, so it is logged even if navigating leaves
     * the screen.
     */
    override fun dismiss() {
        with(store) {
            sessionSource.dataSource.track(
                Event(
                    sessionSource.accountsSource.dismissEventName()
                )
            )
            // The destination comes from the account provider for EcoBonusRoute and is passed
            // straight to settings.navigateTo.
            val destination = accountProvider.resolve(EcoBonusRoute)
            settings.navigateTo(destination)
        }
    }

    override fun getState(): StateFlow<HeaderComponent.HeaderState> = state
}
