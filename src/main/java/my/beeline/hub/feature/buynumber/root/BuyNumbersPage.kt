/*
 * Names three pages of the number-buying flow: purchase, delivery and result.
 */
package my.beeline.hub.feature.buynumber.root

enum class BuyNumbersPage {
    BUY_NUMBER,
    DELIVERY,
    RESULT,
}
