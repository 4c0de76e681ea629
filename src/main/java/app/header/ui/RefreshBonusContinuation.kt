package app.header.ui

/** Work of the coroutine that [SimplyViewModel] starts to refresh the bonus. */
class RefreshBonusContinuation(
    private val simplyViewModel: SimplyViewModel
) {
    suspend fun refreshBonus() {
        // Suspends until the session refresh finishes; any exception propagates to the caller.
        simplyViewModel.authSession.refreshSession()
    }
}
