/*
 * Lists two offer kinds, discount and free internet.
 */
package app.dashboard4

enum class OfferType {
    DISCOUNT, FREE_INTERNET
}
