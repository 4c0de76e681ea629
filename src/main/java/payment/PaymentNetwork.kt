package payment

/**
 * Network side of the payment screens, handed out by `app.di30.NetworkProvider`
 * (`PaymentNetworkProvider` builds a new one per call); no screen calls into it yet.
 */
class PaymentNetwork
