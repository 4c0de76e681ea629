/*
 * Lists five purchase states: loading, choosing a package, confirming, insufficient balance and
 * error.
 */
package purchase

enum class PurchaseState {
    LOADING,
    CHOOSE_PACKAGE,
    CONFIRM,
    INSUFFICIENT_BALANCE,
    ERROR,
}
