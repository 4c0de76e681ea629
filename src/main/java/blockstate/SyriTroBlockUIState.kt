/*
 * UI state that starts as Loading, with an empty account and a null fill amount.
 */
package blockstate

data class SyriTroBlockUIState(
    val screenState: BlockState = BlockState.Loading,
    val account: String = "",
    val fillAmount: Double? = null
)
