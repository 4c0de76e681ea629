/*
 * Wraps the view model's onOpenDetailsClicked as a no-argument callback.
 */
package app.priceplan.usages

import extrapackage.ExtraPackageView

class OpenDetailsReferenceAction(private val receiver: ExtraPackageView) : Function0<Unit> {
    override fun invoke() {
        receiver.onOpenDetailsClicked()
    }
}
