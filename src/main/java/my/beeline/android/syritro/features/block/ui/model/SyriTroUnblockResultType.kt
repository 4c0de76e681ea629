/*
 * Success or Fail outcome; both override blockType, so callers can read it from the base type
 * without checking which.
 */
package my.beeline.android.syritro.features.block.ui.model

import my.beeline.android.syritro.features.block.model.SyriTroBlockType

sealed class SyriTroUnblockResultType(
    open val blockType: SyriTroBlockType
) {

    data class Success(
        override val blockType: SyriTroBlockType
    ) : SyriTroUnblockResultType(blockType)

    data class Fail(
        override val blockType: SyriTroBlockType
    ) : SyriTroUnblockResultType(blockType)
}
