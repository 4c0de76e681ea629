package payment

/**
 * Data source of the payment screens, handed out by `app.di30.DataSourceProvider`
 * (`PaymentDataSourceProvider` builds a new one per call); no screen reads from it yet.
 */
class PaymentDataSource
