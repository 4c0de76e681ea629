/*
 * Delegates both calls unchanged to the injected repository, so results and exceptions reach
 * callers exactly as the repository produces them.
 */
package my.beeline.android.syritro.features.block.domain

import my.beeline.android.syritro.features.block.data.SyriTroBlockRepository
import my.beeline.android.syritro.features.block.model.SyriTroBlockType

class SyriTroBlockUseCase(private val syriTroBlockRepository: SyriTroBlockRepository) {

    suspend fun getSyriTroBlockType(): SyriTroBlockType = syriTroBlockRepository.getSyriTroBlockType()

    suspend fun unblock(login: String): Boolean = syriTroBlockRepository.unblock(login)
}
