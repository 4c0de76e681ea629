/*
 * Forwards each value a flow emits to the register component's onNextPage, cast to IdData.
 */
package app.callbacks2

import kotlinx.coroutines.flow.FlowCollector
import my.beeline.hub.identification.selfservice.register.UserRegisterComponentImpl
import my.beeline.selfservice.data.IdData

class IdDataCollector<T>(val viewModel: UserRegisterComponentImpl) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        viewModel.onNextPage(value as IdData)
    }
}
