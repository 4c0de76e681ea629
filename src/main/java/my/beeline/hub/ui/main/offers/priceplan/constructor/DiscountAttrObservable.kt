/*
 * Holds a discount attribute string, starting empty, and notifies observers on each set.
 */
package my.beeline.hub.ui.main.offers.priceplan.constructor

import java.util.Observable

class DiscountAttrObservable : Observable() {

    private var discountAttr = ""

    var value: String
        get() = discountAttr
        set(value) {
            discountAttr = value
            // Without setChanged first, Observable skips notifying observers.
            setChanged()
            notifyObservers()
        }
}
