/*
 * Empties the comment input and swaps in a new empty address list; the other inputs are untouched.
 */
package app.address

import kotlinx.coroutines.CoroutineScope

// Действие для очистки поиска

class ClearSearchAction(private val viewModel: AddressViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.commentInput.value = ""
        viewModel.addressList.value = ArrayList()
    }
}
