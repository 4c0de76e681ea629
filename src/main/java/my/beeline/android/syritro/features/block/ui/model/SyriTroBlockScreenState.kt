/*
 * Closed set of screen states where only Blocked, Unblocked and FillBalance carry data, so a when
 * over them can be exhaustive.
 */
package my.beeline.android.syritro.features.block.ui.model

import my.beeline.android.syritro.features.block.model.SyriTroBlockType

sealed class SyriTroBlockScreenState {
    object Loading : SyriTroBlockScreenState()

    object Error : SyriTroBlockScreenState()

    data class Blocked(
        val blockType: SyriTroBlockType
    ) : SyriTroBlockScreenState()

    data class Unblocked(
        val blockType: SyriTroBlockType
    ) : SyriTroBlockScreenState()

    /**
     * amount is optional and defaults to null.
     */
    data class FillBalance(
        val account: String,
        val amount: Double? = null
    ) : SyriTroBlockScreenState()
}
