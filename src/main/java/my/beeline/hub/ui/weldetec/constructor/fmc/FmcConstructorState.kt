/*
 * Models the whole screen as exactly one of these cases: loading, a typed error, a list of items,
 * or an activated price plan.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

sealed class FmcConstructorState {
    object Loading : FmcConstructorState()
    /**
     * Each error variant wraps the same FmcConstructorError type, so only the variant itself tells
     * the cases apart.
     */
    sealed class Error : FmcConstructorState() {
        data class Undefined(val error: FmcConstructorError) : Error()
        data class OrderAlreadyHas(val error: FmcConstructorError) : Error()
        data class DailyUpdateLimit(val error: FmcConstructorError) : Error()
        data class LoginSuspend(val error: FmcConstructorError) : Error()
    }
    data class Success(
        val items: List<FmcConstructorItem> = emptyList(),
        val isLoading: Boolean = false,
        val closeTabId: String = "1",
    ) : FmcConstructorState()
    object PricePlanActivated : FmcConstructorState()
}
