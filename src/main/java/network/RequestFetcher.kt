package network

/**
 * Each fetch takes a string key (a track id) and suspends; the player's notification commands
 * call them (LIKE → fetchAccount, UNLIKE → fetchOrders, DISLIKE → fetchInfo, UNDISLIKE →
 * fetchByRequest).
 */
interface RequestFetcher {
    suspend fun fetchAccount(key: String)

    suspend fun fetchByRequest(key: String)

    suspend fun fetchInfo(key: String)

    suspend fun fetchOrders(key: String)
}
