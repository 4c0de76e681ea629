/*
 * Two block kinds: Balance may carry a null amount, and account defaults to null in both.
 */
package my.beeline.android.syritro.features.block.model

sealed class SyriTroBlockType {
    data class Balance(val amount: Double?, val account: String? = null) : SyriTroBlockType()
    data class Voluntary(val account: String? = null) : SyriTroBlockType()
}
