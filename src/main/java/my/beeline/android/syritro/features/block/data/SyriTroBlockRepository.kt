/*
 * Contract for reading the current block kind and requesting an unblock for a login.
 */
package my.beeline.android.syritro.features.block.data

import my.beeline.android.syritro.features.block.model.SyriTroBlockType

interface SyriTroBlockRepository {
    suspend fun getSyriTroBlockType(): SyriTroBlockType

    suspend fun unblock(login: String): Boolean
}
