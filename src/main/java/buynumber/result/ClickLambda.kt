/*
 * Back action that leaves the result screen through the view model's router.
 */
package buynumber.result

class ClickLambda(private val component: ResultComponent) : () -> Unit {

    override fun invoke() {
        component.viewModel.router.exit()
    }
}
