/*
 * Holds a string and notifies all observers on every assignment, even unchanged ones.
 */
package app.priceplan.constructor

import java.util.Observable

class ObservableText : Observable() {
    var text = ""
        set(value) {
            field = value
            setChanged()
            notifyObservers()
        }
}
