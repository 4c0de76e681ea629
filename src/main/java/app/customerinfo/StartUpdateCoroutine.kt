package app.customerinfo

import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the cached customer info for the given key.
 */
class StartUpdateCoroutine(
    private val owner: StoreWrapper,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the refresh runs in whatever coroutine invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner.fetcher.fetchCustomerInfo(key)
    }
}
