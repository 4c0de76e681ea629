/*
 * Wraps the view model's navigateToMain as a no-argument callback.
 */
package app.priceplan.usages

import extrapackage.ExtraPackageView

class NavigateToMainReferenceAction(private val receiver: ExtraPackageView) : Function0<Unit> {
    override fun invoke() {
        receiver.navigateToMain()
    }
}
