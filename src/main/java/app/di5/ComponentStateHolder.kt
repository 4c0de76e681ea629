/*
 * Wraps an ApiGatewayContract as a ComponentContext that also exposes dashboard state. Lifecycle,
 * state keeper, back handler and instance keeper are all forwarded to the wrapped component. The
 * state comes from a ConsentUseCase that is looked up in the component's instance keeper first. On
 * a miss it is resolved through Koin and stored there, so later holders built over the same keeper
 * reuse that one use case.
 */
package app.di5

import app.dashboard.DashboardViewModel
import app.dashboard.agnostic.AgnosticDashboardState
import app.dashboard.agnostic.ConsentUseCase
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.statekeeper.StateKeeper
import context.ApiGatewayContract
import com.arkivanov.decompose.ComponentContext
import di.component.KoinComponent
import di.component.KoinScopeComponent
import di.core.Koin
import kotlinx.coroutines.flow.StateFlow
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.lifecycle.Lifecycle

class ComponentStateHolder(
    val component: ApiGatewayContract,
) : DashboardOffersContract, ComponentContext, KoinComponent {

    // the use case is kept in the instance keeper so that it outlives configuration changes
    override val state: StateFlow<DashboardViewModel.State<AgnosticDashboardState>> = run {
        // The class object is the instance keeper key for both the lookup and the put, so the cast
        // on the result is safe only while nothing else stores a different type under this key.
        val kClass = ConsentUseCase::class
        val holder = this
        val keeper = component.instanceKeeper
        val _bound = keeper.get(kClass) as ConsentUseCase?
        if (_bound == null) {
            // A holder that is also a KoinScopeComponent resolves from its own scope; otherwise
            // the use case comes from the root scope of the global Koin, the same instance that
            // getKoin returns.
            val _scope = if ((holder as Any) is KoinScopeComponent) {
                ((holder as Any) as KoinScopeComponent).scope
            } else {
                KoinComponent.Context.koin().scopeRegistry.rootScope
            }
            val _resolved = _scope.get(ConsentUseCase::class, null, null) as ConsentUseCase
            // Storing before returning means the next read of the keeper hits the cached use case
            // instead of resolving a second one.
            keeper.put(kClass, _resolved)
            _resolved
        } else {
            _bound
        }
    }.state

    override val stateKeeper: StateKeeper
        get() = component.stateKeeper

    override val backHandler: BackHandler
        get() = component.backHandler

    override fun getKoin(): Koin = KoinComponent.Context.koin()

    override val lifecycle: Lifecycle
        get() = component.lifecycle

    override val instanceKeeper: InstanceKeeper
        get() = component.instanceKeeper
}
