/*
 * Exposes read-only boolean flags about the current account; implementers supply every value, and
 * nothing here computes them.
 */
package my.beeline.hub.navigation

interface BlockerProvider {

    val isFttb: Boolean
    val isB2B: Boolean
    val isStatusBlocked: Boolean
    val isRewardEnabled: Boolean
    val isSubAccount: Boolean
    val isMainSebAccount: Boolean
    val isSebNumberAccountReached: Boolean
}
