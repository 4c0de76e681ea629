package payment

/**
 * Service component of the payment screens, handed out by `app.di30.ServiceProvider`; no screen
 * calls into it yet.
 */
class PaymentServiceComponent
