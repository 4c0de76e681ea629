package blockstate

import my.beeline.android.syritro.features.block.model.SyriTroBlockType as AccountEvent

sealed class BlockState {
    data object Loading: BlockState()
    data object Error: BlockState()
    data class FillBalance(val account: String, val amount: Double?): BlockState()
    data class Unblocked(val blockType: AccountEvent.Voluntary): BlockState()
    /**
     * Blocked accepts any AccountEvent, while Unblocked accepts only the Voluntary kind.
     */
    data class Blocked(val blockType: AccountEvent): BlockState()
}
