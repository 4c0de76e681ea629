/*
 * Starts as Loading, with an empty account and no fill amount.
 */
package my.beeline.android.syritro.features.block.ui.model

data class SyriTroBlockUIState(
    val screenState: SyriTroBlockScreenState = SyriTroBlockScreenState.Loading,
    val account: String = "",
    val fillAmount: Double? = null
)
