/*
 * Declares two offer kinds as enum constants: Services and Subscriptions.
 */
package my.beeline.hub.ui.dashboard.presentation.weldetec

enum class OfferType {
    Services,
    Subscriptions,
}
