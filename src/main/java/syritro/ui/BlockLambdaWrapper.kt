package syritro.ui

import payment4.PaymentProvider

// Passes the provider's value to f, then hands the provider on to g.
class BlockLambdaWrapper(private val f: Function1<Double?, Unit>, private val g: Function2<PaymentProvider, Long?, Unit>) :
    Function2<PaymentProvider, Long?, Unit> {
    /**
     * f always runs before g, so any state f records from the provider's balance is already set
     * when g runs.
     */
    override fun invoke(provider: PaymentProvider, value: Long?) {
        this.f.invoke(provider.balance)
        this.g.invoke(provider, value)
    }
}
