package blockstate

import my.beeline.android.syritro.features.block.model.SyriTroBlockType

sealed class BlockState {
    data object Loading: BlockState()
    data object Error: BlockState()
    data class FillBalance(val account: String, val amount: Double?): BlockState()
    data class Unblocked(val blockType: SyriTroBlockType.Voluntary): BlockState()
    /**
     * Blocked accepts any SyriTroBlockType, while Unblocked accepts only the Voluntary kind.
     */
    data class Blocked(val blockType: SyriTroBlockType): BlockState()
}
