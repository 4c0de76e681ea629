/*
 * Updates a shared Compose state from a value: kind 0 stores a string, and other kinds swap a
 * matching phone into the stored list.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState
import app.order.items.TrafficCompensationPhone

class StateUpdateCallback(private val state: MutableState<Any?>, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> state.value = value as String
            else -> {
                val compensationPhone = value as TrafficCompensationPhone
                // Every entry whose number equals the incoming phone's number is replaced, and the
                // rest keep their order; an unmatched phone is not added.
                @Suppress("UNCHECKED_CAST")
                val phones = state.value as List<TrafficCompensationPhone>?
                val replaced = phones?.map { phone ->
                    if (phone.number == compensationPhone.number) compensationPhone else phone
                }
                // A null list stays null.
                state.value = replaced
            }
        }
    }
}
