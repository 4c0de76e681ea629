/*
 * Derives the block kind from the shared SyriTroState and forwards unblock requests to SyriTroApi.
 */
package my.beeline.android.syritro.features.block.data

import my.beeline.android.syritro.api.SyriTroApi
import my.beeline.android.syritro.data.SyriTroState
import my.beeline.android.syritro.features.block.model.SyriTroBlockType
import my.beeline.android.syritro.features.diagnostic.model.SyriTroFullscanStatus

class SyriTroBlockRepositoryImpl(
    private val state: SyriTroState,
    private val api: SyriTroApi
) : SyriTroBlockRepository {

    /**
     * Only NEGATIVE_BALANCE yields Balance, carrying replenishmentBalance; LOGIN_BLOCKED and every
     * other status give Voluntary with no account.
     */
    override suspend fun getSyriTroBlockType(): SyriTroBlockType =
        when (state.status) {
            SyriTroFullscanStatus.NEGATIVE_BALANCE -> SyriTroBlockType.Balance(state.replenishmentBalance)
            SyriTroFullscanStatus.LOGIN_BLOCKED -> SyriTroBlockType.Voluntary()
            else -> SyriTroBlockType.Voluntary()
        }

    /**
     * A null result from the API is reported as false.
     */
    override suspend fun unblock(login: String): Boolean =
        api.unblock(login).result ?: false
}
