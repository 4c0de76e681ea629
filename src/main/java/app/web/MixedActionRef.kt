/*
 * Bundles four zero-argument bound calls behind one function type: invoke switches on actionKind
 * and casts the stored receiver to the type that kind needs. Kind 0 starts a coroutine in the
 * fragment's view model scope, kinds 1 and 2 call reload and onContinue, and every other kind pops
 * a buy-number component's stack.
 */
package app.web

import androidx.lifecycle.viewModelScope
import app.imei.LormeNoContract
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import com.arkivanov.decompose.router.stack.pop
import my.beeline.hub.feature.buynumber.root.DefaultBuyNumberComponent
import my.beeline.hub.ui.web.WebFragment
import syritro.problem.Reloadable

// Bound method references sharing one class; actionKind selects the call
internal class MixedActionRef : FunctionReferenceImpl, () -> Any? {
    private val actionKind: Int

    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, actionKind: Int) : super(arity, receiver, owner, name, signature, flags) {
        this.actionKind = actionKind
    }

    /**
     * Fixes kind 3 with onBack as the recorded name, which lands in the default branch that pops
     * the stack.
     */
    constructor(receiver: Any?) : super(0, receiver, DefaultBuyNumberComponent::class.java, "onBack", "onBack()V", 0) {
        actionKind = 3
    }

    override fun invoke(): Any? {
        return when (actionKind) {
            0 -> {
                val fragment: WebFragment = receiver as WebFragment
                val viewModel = fragment.webViewModel
                // The launched work belongs to the view model's scope, so it outlives the
                // fragment's view and is cancelled only when the view model is cleared.
                viewModel.viewModelScope.launch(block = ViewModelActionSuspend(viewModel))
                Unit
            }
            1 -> {
                val target: Reloadable = receiver as Reloadable
                target.reload()
            }
            2 -> {
                val component: LormeNoContract = receiver as LormeNoContract
                component.onContinue()
            }
            else -> {
                val component = receiver as my.beeline.hub.feature.buynumber.root.DefaultBuyNumberComponent
                component.stack.pop()
            }
        }
    }
}
