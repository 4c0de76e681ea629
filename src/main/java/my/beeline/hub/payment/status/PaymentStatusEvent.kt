package my.beeline.hub.payment.status

/**
 * One-off events of the payment status screen (PaymentStatusViewModel.events).
 */
sealed interface PaymentStatusEvent
