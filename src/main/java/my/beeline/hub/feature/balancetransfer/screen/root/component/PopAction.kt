package my.beeline.hub.feature.balancetransfer.screen.root.component

/**
 * Back action the balance-transfer root hands to its SyriLix child: it pops that child off the
 * root's stack.
 */
fun interface PopAction {
    operator fun invoke()
}
