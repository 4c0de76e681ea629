package app.offer

/**
 * Each state is final for one offer; only Offer carries a URL to act on.
 */
sealed interface OfferAction {
    object Idle : OfferAction
    data class Offer(val url: String) : OfferAction
    object Dismissed : OfferAction
}
