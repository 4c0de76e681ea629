package payment

/**
 * Settings of the payment screens, handed out by `app.di30.ConfigProvider`; `PaymentConfigProvider`
 * builds it with its one flag off, and no screen reads the flag yet.
 */
data class PaymentConfig(val flag: Boolean)
