package my.beeline.hub.feature.balancetransfer.screen.root.component

/**
 * Close action the balance-transfer root hands to its ZenriTo child: it leaves that screen (and
 * the flow, when it is the only one).
 */
fun interface ZenriToDismissAction {
    operator fun invoke()
}
