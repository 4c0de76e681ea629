/*
 * Lists the five icon kinds a PaymentCardModel can carry.
 */
package paymentcard

enum class PaymentIcon {
    GOOGLE_PAY,
    CARD,
    VISA,
    MASTERCARD,
    ADD_CARD,
}
