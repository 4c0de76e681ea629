/*
 * Routes six kinds of zero-argument bound calls through one function type: invoke casts the stored
 * receiver to the type its actionKind needs and calls it. Kind 0 launches a coroutine in the view
 * model's scope, kind 4 hides a visibility state, and any other kind outside 0 to 4 calls
 * DashboardView.onRefresh.
 */
package app.web

import account.AddAccountClickListener
import androidx.lifecycle.viewModelScope
import app.gartadex.OrderComponent
import app.di5.DashboardView
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import my.beeline.hub.ui.web.WebFragment
import roaming.ConnectedServicesContract
import state.VisibilityState

// Bound method references sharing one class; actionKind selects the call
internal class WebActionRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val actionKind: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        return when (actionKind) {
            0 -> {
                val fragment: WebFragment = receiver as WebFragment
                val viewModel = fragment.getViewModel()
                viewModel.viewModelScope.launch(block = ViewModelActionSuspend(viewModel))
                Unit
            }
            1 -> (receiver as OrderComponent).onBackClicked()
            2 -> (receiver as ConnectedServicesContract).onAction()
            3 -> (receiver as AddAccountClickListener).onClick()
            4 -> {
                val relay = receiver as VisibilityState
                // Branches that only assign or launch return Unit explicitly, so invoke always
                // yields a value.
                relay.visible.value = false
                Unit
            }
            else -> (receiver as DashboardView).onRefresh()
        }
    }
}
