/*
 * Sealed result type whose only case, Success, carries a Voluntary block type.
 */
package blockstate

import my.beeline.android.syritro.features.block.model.SyriTroBlockType

sealed class BlockResult {

    data class Success(
        val blockType: SyriTroBlockType.Voluntary
    ) : BlockResult()

}
