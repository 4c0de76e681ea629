package my.beeline.hub.feature.brarilia.ui.content.root

/**
 * Leaves the whole balance-exchange flow; the exchange screen calls it when it closes, and the
 * root component backs it with the router's way out.
 */
fun interface ExchangeExitCallback {
    operator fun invoke()
}
