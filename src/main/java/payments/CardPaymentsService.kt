package payments

/**
 * Service of the card payment screens that `app.di.payments.CardPaymentsModule` registers as a
 * single; nothing in the tree calls into it yet, so it declares no members.
 */
class CardPaymentsService
