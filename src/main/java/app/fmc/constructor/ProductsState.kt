package app.fmc.constructor

sealed class ProductsState {
    object InitialState : ProductsState()
    object LoadingState : ProductsState()
    /**
     * All fields have defaults, so SuccessState() means an empty list, not loading, and closeTabId "1".
     */
    data class SuccessState(
        val items: List<PlanOption> = emptyList(),
        val isLoading: Boolean = false,
        val closeTabId: String = "1"
    ) : ProductsState()

    /**
     * Each error case wraps an FmcConstructorError, so the screen can show its title, description
     * and button text.
     */
    sealed class ProductsError : ProductsState() {
        data class OrderAlreadyHas(val error: FmcConstructorError) : ProductsError()
        data class LoginSuspend(val error: FmcConstructorError) : ProductsError()
        data class Undefined(val error: FmcConstructorError) : ProductsError()
    }
}
