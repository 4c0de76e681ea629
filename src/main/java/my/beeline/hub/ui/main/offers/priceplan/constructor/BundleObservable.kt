/*
 * Holds a nullable bundle string and notifies all observers on every assignment, even an unchanged
 * one.
 */
package my.beeline.hub.ui.main.offers.priceplan.constructor

import java.util.Observable

class BundleObservable : Observable() {

    var bundle: String? = null
        set(value) {
            field = value
            setChanged()
            notifyObservers()
        }
}
