package blockstate

import my.beeline.android.syritro.features.block.model.SyriTroBlockType as AccountEvent

/**
 * Success is currently the only result and carries a Voluntary block type.
 */
sealed class BlockResult {

    data class Success(
        val blockType: AccountEvent.Voluntary
    ) : BlockResult()

}
