package app.priceplan.usages

import extrapackage.ExtraPackageView

/**
 * Adapts the galravel click of the receiver to a no-argument callback.
 */
class GalravelClickReferenceAction(private val receiver: ExtraPackageView) : Function0<Unit> {
    override fun invoke() {
        receiver.onGalravelClick()
    }
}
