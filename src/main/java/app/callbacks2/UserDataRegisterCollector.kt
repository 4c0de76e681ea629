/*
 * Collects localizationFlow, handing each value to onNextPage through IdDataCollector.
 */
package app.callbacks2

import my.beeline.hub.identification.selfservice.register.UserRegisterComponentImpl

class UserDataRegisterCollector(val viewModel: UserRegisterComponentImpl) {
    suspend fun collect() {
        viewModel.localizationFlow.collect(IdDataCollector(viewModel))
    }
}
