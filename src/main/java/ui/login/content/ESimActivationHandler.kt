/*
 * Routes one untyped value by a fixed kind: either to a view as a boolean, or to a component's
 * view model as an eSIM activation result code. For that code, 0 starts the activation listener in
 * the view model's scope, 1 writes an error into the screen state, and any other code does
 * nothing. The casts throw ClassCastException when target or value does not match the kind.
 */
package ui.login.content

import esim2.ActivateComponentImpl
import esim2.EsimActivateListenerCoroutine
import mobileid.login.LoginView
import kotlinx.coroutines.launch

// kind 0 forwards the agreement checkbox state to LoginView, any other kind handles an eSIM activation result code
class ESimActivationHandler(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {
    /**
     * This constructor always picks the activation-result branch, since any kind other than 0
     * lands there.
     */
    constructor(target: Any) : this(1, target)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (target as LoginView).setAgreementChecked(value as Boolean)
            else -> {
                val component = target as ActivateComponentImpl
                val viewModel = component.viewModel
                when (value as Int) {
                    0 -> {
                        viewModel.scope.launch {
                            EsimActivateListenerCoroutine(viewModel)
                        }
                    }

                    1 -> {
                        // This is a compare-and-set retry loop: if another writer changes the
                        // state between the read and the write, compareAndSet fails and the copy
                        // is rebuilt from the fresh value, so that writer's fields are not lost.
                        do {
                            val state = viewModel.screenState.value
                        } while (!viewModel.screenState.compareAndSet(
                                expect = state,
                                update = state.copy(
                                    error = "Ошибка " + "EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR"
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
