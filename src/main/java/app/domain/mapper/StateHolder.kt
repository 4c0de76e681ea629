/*
 * Keeps one untyped reference that plays one of two roles. It is either a MutableStateFlow of
 * State, read by getState and guarded by setState, or, once b() stores parameters.a, the
 * SecureRandom that c() passes to RandomKey to build a KeyPair.
 */
package app.domain.mapper

import keypair.KeyPair
import keys.RandomKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import shared.Data
import app.money.Failure
import app.ui.model.Idle
import shared.Loading
import shared.State
import java.security.SecureRandom

class StateHolder(
    var stateRef: Any?,
) : org.bouncycastle.crypto.b_2 {

    constructor() : this(null)

    fun getState() = (stateRef as MutableStateFlow<*>).value as State

    override fun b(parameters: org.bouncycastle.crypto.w_2) {
        stateRef = parameters.a
        // Registered constraints are looked up for a key-agreement purpose
        val purpose = org.bouncycastle.crypto.k_2.AGREEMENT
        org.bouncycastle.crypto.n_2.e.get()!!
    }

    override fun c(): KeyPair {
        val keyParams = RandomKey(stateRef as SecureRandom)
        return KeyPair(keyParams.derive(), keyParams)
    }

    /**
     * Idle or Loading is replaced by any new state. Data is replaced only by a state with a higher
     * order, so a current order of 3 and a new order of 2 keep the current state. Failure is never
     * replaced.
     */
    fun setState(newState: State) {
        (stateRef as MutableStateFlow<State>).update { currentState ->
            when (currentState) {
                is Idle, Loading -> newState
                is Data -> if (newState.order > currentState.order) newState else currentState
                is Failure -> currentState
            }
        }
    }
}
