/*
 * Fetches the constructor for a service id and, on success, replaces the whole state with its
 * items.
 */
package app.fmc.constructor

private suspend fun FmcConstructorViewModel.loadData() {
    var serviceId = weldeTecPreferences.getWeldeTecAccountForUnitedDashboard()
    // A blank stored id falls back to the router default.
    serviceId = if (serviceId.isBlank()) router.defaultServiceId() else serviceId

    val result = constructorRepository.fetchConstructor(serviceId)
    when (result) {
        is Result2.Success -> {
            val stateFlow = stateFlow()
            currentState()
            stateFlow.value = ProductsState.SuccessState(
                items = result.status,
            )
        }
        is Result2.Error -> handleCheckError(result.errorCode)
    }
}
