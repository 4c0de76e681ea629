package payment

/**
 * Repository of the payment screens, handed out by `app.di30.RepositoryProvider`
 * (`PaymentRepositoryProvider` builds a new one per call); no screen reads from it yet.
 */
class PaymentRepository
